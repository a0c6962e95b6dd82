/*
 * Binds the list_emergency_call_item row, a LinearLayout root with two image buttons, an
 * image-button group, a RelativeLayout item view and name and phone number text views, to typed
 * fields. inflate creates the row and hands it to bind, which resolves six IDs in a fixed order
 * and builds the binding only when all are present. Here llItemView is a child found by its own
 * ID, not the root, so it and rootView are separate views.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennedex.egloo.R;

public final class ListEmergencyCallItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton buttonDelete;

  @NonNull
  public final ImageButton buttonModify;

  @NonNull
  public final LinearLayout llImageBtnGroup;

  @NonNull
  public final RelativeLayout llItemView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhoneNumber;

  private ListEmergencyCallItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton buttonDelete, @NonNull ImageButton buttonModify,
      @NonNull LinearLayout llImageBtnGroup, @NonNull RelativeLayout llItemView,
      @NonNull TextView tvName, @NonNull TextView tvPhoneNumber) {
    this.rootView = rootView;
    this.buttonDelete = buttonDelete;
    this.buttonModify = buttonModify;
    this.llImageBtnGroup = llImageBtnGroup;
    this.llItemView = llItemView;
    this.tvName = tvName;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListEmergencyCallItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListEmergencyCallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the row proper layout params while still returning
    // the row itself; addView attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.list_emergency_call_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListEmergencyCallItemBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so the throw below names the first view not found.
    int id;
    missingId: {
      id = R.id.button_delete;
      ImageButton buttonDelete = rootView.findViewById(id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.button_modify;
      ImageButton buttonModify = rootView.findViewById(id);
      if (buttonModify == null) {
        break missingId;
      }

      id = R.id.ll_image_btn_group;
      LinearLayout llImageBtnGroup = rootView.findViewById(id);
      if (llImageBtnGroup == null) {
        break missingId;
      }

      // Looked up by ID, so the layout must contain a RelativeLayout with ll_item_view under the
      // root or bind throws.
      id = R.id.ll_item_view;
      RelativeLayout llItemView = rootView.findViewById(id);
      if (llItemView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = rootView.findViewById(id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      // Reached once all six lookups succeed; the root cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ListEmergencyCallItemBinding((LinearLayout) rootView, buttonDelete, buttonModify,
          llImageBtnGroup, llItemView, tvName, tvPhoneNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

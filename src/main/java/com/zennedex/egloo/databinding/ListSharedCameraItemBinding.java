/*
 * Binds a list row for a shared entry: a LinearLayout root holding two image buttons, a container
 * for them, an account text and a name text. inflate inflates the row and hands it to bind. bind
 * resolves the five views by id in a fixed order and stops at the first one it cannot find. The
 * finished binding keeps each view as a public final field, so an adapter can fill the texts and
 * attach click listeners without further lookups.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennedex.egloo.R;

public final class ListSharedCameraItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton buttonDelete;

  @NonNull
  public final ImageButton buttonModify;

  @NonNull
  public final LinearLayout llImageBtnGroup;

  @NonNull
  public final TextView textviewAccount;

  @NonNull
  public final TextView tvName;

  private ListSharedCameraItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton buttonDelete, @NonNull ImageButton buttonModify,
      @NonNull LinearLayout llImageBtnGroup, @NonNull TextView textviewAccount,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.buttonDelete = buttonDelete;
    this.buttonModify = buttonModify;
    this.llImageBtnGroup = llImageBtnGroup;
    this.textviewAccount = textviewAccount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSharedCameraItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSharedCameraItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the inflated row rather than parent, which bind
    // needs as its root.
    View root = inflater.inflate(R.layout.list_shared_camera_item, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSharedCameraItemBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in field order: delete, modify, group, account, name. The first null skips the
      // rest, so only one missing id is reported even if several are absent.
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
      // The container is resolved by its own id; its type must be LinearLayout, or the assignment
      // throws ClassCastException.
      LinearLayout llImageBtnGroup = rootView.findViewById(id);
      if (llImageBtnGroup == null) {
        break missingId;
      }

      id = R.id.textview_account;
      TextView textviewAccount = rootView.findViewById(id);
      if (textviewAccount == null) {
        break missingId;
      }

      // If only tv_name is absent, the four earlier lookups pass, id is left as R.id.tv_name, and
      // the thrown message ends with that id's resource name.
      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only once all five views are found.
      return new ListSharedCameraItemBinding((LinearLayout) rootView, buttonDelete, buttonModify,
          llImageBtnGroup, textviewAccount, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

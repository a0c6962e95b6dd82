/*
 * Binds the list_registered_face_item layout, a RelativeLayout root with two image buttons, a
 * LinearLayout and a name TextView, to typed fields. inflate creates the view unattached, adds it
 * to the parent only when asked, and then calls bind. bind looks up each child by id in a fixed
 * order inside a labeled block. The first lookup that returns null breaks out of the block with
 * its id still stored, and that id becomes a NullPointerException naming the resource. The binding
 * is built only when all four lookups succeed.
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

public final class ListRegisteredFaceItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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

  private ListRegisteredFaceItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton buttonDelete, @NonNull ImageButton buttonModify,
      @NonNull LinearLayout llImageBtnGroup, @NonNull RelativeLayout llItemView,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.buttonDelete = buttonDelete;
    this.buttonModify = buttonModify;
    this.llImageBtnGroup = llImageBtnGroup;
    this.llItemView = llItemView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRegisteredFaceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRegisteredFaceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.list_registered_face_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRegisteredFaceItemBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found
    int id;
    // The labeled block sends every failed lookup to the single error path below it. id is
    // reassigned before each lookup, so it holds the id of the view that was just searched.
    missingId: {
      id = R.id.button_delete;
      // findViewById searches the root and all of its descendants, so the view may sit at any
      // depth.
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

      // llItemView needs no lookup because it is the root itself. It and rootView are the same
      // RelativeLayout, and this cast throws only if the root is of another type.
      RelativeLayout llItemView = (RelativeLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // This line is reached only when all four lookups returned views.
      return new ListRegisteredFaceItemBinding((RelativeLayout) rootView, buttonDelete, buttonModify,
          llImageBtnGroup, llItemView, tvName);
    }
    // getResourceName gives the full name, so the message reads like "Missing required view with
    // ID: com.zennedex.egloo:id/tv_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

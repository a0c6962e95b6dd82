/*
 * Binds the list_allow_item row, a RelativeLayout root holding two image buttons, three
 * LinearLayout button groups and three text views, to typed fields. inflate builds the row and
 * hands it to bind, which looks each view up by ID in a fixed order and creates the binding only
 * once every lookup succeeds. The root is stored twice, as rootView and as llItemView, so both
 * fields refer to one object and changes through either affect the same view.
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

public final class ListAllowItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnDelete;

  @NonNull
  public final ImageButton btnModify;

  @NonNull
  public final LinearLayout llBtnGroup;

  @NonNull
  public final LinearLayout llImageBtnGroup;

  @NonNull
  public final RelativeLayout llItemView;

  @NonNull
  public final LinearLayout llTextBtnGroup;

  @NonNull
  public final TextView tvAllow;

  @NonNull
  public final TextView tvMain;

  @NonNull
  public final TextView tvReject;

  private ListAllowItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnDelete,
      @NonNull ImageButton btnModify, @NonNull LinearLayout llBtnGroup,
      @NonNull LinearLayout llImageBtnGroup, @NonNull RelativeLayout llItemView,
      @NonNull LinearLayout llTextBtnGroup, @NonNull TextView tvAllow, @NonNull TextView tvMain,
      @NonNull TextView tvReject) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnModify = btnModify;
    this.llBtnGroup = llBtnGroup;
    this.llImageBtnGroup = llImageBtnGroup;
    this.llItemView = llItemView;
    this.llTextBtnGroup = llTextBtnGroup;
    this.tvAllow = tvAllow;
    this.tvMain = tvMain;
    this.tvReject = tvReject;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListAllowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListAllowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while passing false gets layout params from the parent yet returns the row
    // itself; a true attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.list_allow_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListAllowItemBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so after a break it identifies the view that was
    // missing; the first failure stops the search and later IDs are never checked.
    int id;
    missingId: {
      id = R.id.btn_delete;
      ImageButton btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_modify;
      ImageButton btnModify = rootView.findViewById(id);
      if (btnModify == null) {
        break missingId;
      }

      id = R.id.ll_btn_group;
      LinearLayout llBtnGroup = rootView.findViewById(id);
      if (llBtnGroup == null) {
        break missingId;
      }

      id = R.id.ll_image_btn_group;
      LinearLayout llImageBtnGroup = rootView.findViewById(id);
      if (llImageBtnGroup == null) {
        break missingId;
      }

      // The item view is the root layout itself.
      RelativeLayout llItemView = (RelativeLayout) rootView;

      id = R.id.ll_text_btn_group;
      LinearLayout llTextBtnGroup = rootView.findViewById(id);
      if (llTextBtnGroup == null) {
        break missingId;
      }

      id = R.id.tv_allow;
      TextView tvAllow = rootView.findViewById(id);
      if (tvAllow == null) {
        break missingId;
      }

      id = R.id.tv_main;
      TextView tvMain = rootView.findViewById(id);
      if (tvMain == null) {
        break missingId;
      }

      id = R.id.tv_reject;
      TextView tvReject = rootView.findViewById(id);
      if (tvReject == null) {
        break missingId;
      }

      // All eight ID lookups have returned non-null here; the cast to RelativeLayout throws
      // ClassCastException if the layout root is some other type.
      return new ListAllowItemBinding((RelativeLayout) rootView, btnDelete, btnModify, llBtnGroup,
          llImageBtnGroup, llItemView, llTextBtnGroup, tvAllow, tvMain, tvReject);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so a missing tv_main
    // gives a message ending in id/tv_main.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the list_item_plan_info layout, whose root view is itself the CheckBox, so the binding's
 * root and chkPlanInfo refer to the same object. Inflation builds the tree and passes its root to
 * bind, which only checks for null and casts.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennedex.egloo.R;

public final class ListItemPlanInfoBinding implements ViewBinding {
  @NonNull
  private final CheckBox rootView;

  @NonNull
  public final CheckBox chkPlanInfo;

  private ListItemPlanInfoBinding(@NonNull CheckBox rootView, @NonNull CheckBox chkPlanInfo) {
    this.rootView = rootView;
    this.chkPlanInfo = chkPlanInfo;
  }

  @Override
  @NonNull
  public CheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPlanInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPlanInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching is a separate step, and parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_plan_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPlanInfoBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup is done; a root that is not a CheckBox throws ClassCastException here.
    CheckBox chkPlanInfo = (CheckBox) rootView;

    return new ListItemPlanInfoBinding((CheckBox) rootView, chkPlanInfo);
  }
}

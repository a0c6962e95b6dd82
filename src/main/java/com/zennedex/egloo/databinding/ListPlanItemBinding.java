/*
 * Wraps the list_plan_item layout, whose root is itself the single CheckBox, in a view binding.
 * inflate creates the view unattached, adds it to the parent only when attachToParent is true, and
 * then calls bind. bind casts the root, so rootView and chkSelect point at the same CheckBox.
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

import java.util.Objects;

public final class ListPlanItemBinding implements ViewBinding {
  @NonNull
  private final CheckBox rootView;

  @NonNull
  public final CheckBox chkSelect;

  private ListPlanItemBinding(@NonNull CheckBox rootView, @NonNull CheckBox chkSelect) {
    this.rootView = rootView;
    this.chkSelect = chkSelect;
  }

  @Override
  @NonNull
  public CheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static ListPlanItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListPlanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. With attachToParent true, parent must not be
    // null, or addView throws.
    View root = inflater.inflate(R.layout.list_plan_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListPlanItemBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // If the given view is not a CheckBox, this cast throws a ClassCastException.
    CheckBox chkSelect = (CheckBox) rootView;

    return new ListPlanItemBinding((CheckBox) rootView, chkSelect);
  }
}

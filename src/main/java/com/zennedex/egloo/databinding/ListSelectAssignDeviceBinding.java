/*
 * Gives typed access to a layout whose root view is itself a check box, so that one view is
 * exposed both as the root and as chkAssignDevice. Callers either inflate the layout, which passes
 * the new view to bind, or pass an already inflated view to bind.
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

public final class ListSelectAssignDeviceBinding implements ViewBinding {
  @NonNull
  private final CheckBox rootView;

  @NonNull
  public final CheckBox chkAssignDevice;

  private ListSelectAssignDeviceBinding(@NonNull CheckBox rootView,
      @NonNull CheckBox chkAssignDevice) {
    this.rootView = rootView;
    this.chkAssignDevice = chkAssignDevice;
  }

  @Override
  @NonNull
  public CheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSelectAssignDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSelectAssignDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so LayoutInflater returns the inflated view rather than parent, while
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.list_select_assign_device, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSelectAssignDeviceBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no lookup by id: the root must be a CheckBox, or this cast throws
    // ClassCastException.
    CheckBox chkAssignDevice = (CheckBox) rootView;

    return new ListSelectAssignDeviceBinding((CheckBox) rootView, chkAssignDevice);
  }
}

/*
 * Wraps the add-device service list item, whose whole layout is a single CheckBox acting as both
 * the root and chkService; inflate builds the view and passes it to bind.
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

public final class AddDeviceServiceItemBinding implements ViewBinding {
  @NonNull
  private final CheckBox rootView;

  @NonNull
  public final CheckBox chkService;

  private AddDeviceServiceItemBinding(@NonNull CheckBox rootView, @NonNull CheckBox chkService) {
    this.rootView = rootView;
    this.chkService = chkService;
  }

  @Override
  @NonNull
  public CheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static AddDeviceServiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddDeviceServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches only after inflation, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.add_device_service_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddDeviceServiceItemBinding bind(@NonNull View rootView) {
    // A null view is rejected here with the parameter name, before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is needed: the root itself is the checkbox, so both fields refer to the same
    // object.
    CheckBox chkService = (CheckBox) rootView;

    return new AddDeviceServiceItemBinding((CheckBox) rootView, chkService);
  }
}

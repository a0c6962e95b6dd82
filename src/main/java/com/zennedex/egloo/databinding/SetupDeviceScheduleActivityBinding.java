/*
 * Gives typed access to the views of the setup_device_schedule_activity layout. The inflate
 * overloads create the view tree from that layout and pass its root to bind. bind locates the
 * included action bar and the schedule view by ID, turns the action bar into its own nested
 * binding and returns the new object. When a lookup fails it throws a NullPointerException naming
 * the absent ID.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zennedex.egloo.R;
import com.zennedex.egloo.setup.device.schedule.SetupDeviceScheduleView;

public final class SetupDeviceScheduleActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding over the view found as ac_main; that view's children are reached through this
   * object's fields.
   */
  @NonNull
  public final ActionbarDefaultBinding acMain;

  /**
   * The same reference as the private root, since bind assigns the cast root view here.
   */
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final SetupDeviceScheduleView cvSetupDeviceSchedule;

  private SetupDeviceScheduleActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionbarDefaultBinding acMain, @NonNull ConstraintLayout clMain,
      @NonNull SetupDeviceScheduleView cvSetupDeviceSchedule) {
    this.rootView = rootView;
    this.acMain = acMain;
    this.clMain = clMain;
    this.cvSetupDeviceSchedule = cvSetupDeviceSchedule;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetupDeviceScheduleActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetupDeviceScheduleActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.setup_device_schedule_activity, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetupDeviceScheduleActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.ac_main;
      View acMain = rootView.findViewById(id);
      if (acMain == null) {
        break missingId;
      }
      ActionbarDefaultBinding binding_acMain = ActionbarDefaultBinding.bind(acMain);

      ConstraintLayout clMain = (ConstraintLayout) rootView;

      id = R.id.cv_setup_device_schedule;
      SetupDeviceScheduleView cvSetupDeviceSchedule = rootView.findViewById(id);
      if (cvSetupDeviceSchedule == null) {
        break missingId;
      }

      return new SetupDeviceScheduleActivityBinding((ConstraintLayout) rootView, binding_acMain,
          clMain, cvSetupDeviceSchedule);
    }
    // id still holds the ID whose lookup failed, for example cv_setup_device_schedule when ac_main
    // was found, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

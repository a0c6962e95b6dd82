/*
 * Binds the views of the setup_device_schedule_add_dialog layout, whose root is a LinearLayout, to
 * public final fields. inflate creates the tree and delegates to bind. bind checks each required
 * ID in turn and stops at the first absent one to throw a NullPointerException naming it;
 * otherwise it casts the root and builds the binding. The buttons, spinners and text views are
 * handed to the caller as plain references, with no listeners, adapters or values set here.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennedex.egloo.R;

public final class SetupDeviceScheduleAddDialogBinding implements ViewBinding {
  /**
   * Unlike the activity bindings, the root is a LinearLayout, so getRoot returns that type and
   * bind casts to it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each on/off pair is two independent Button references, and this class keeps no state for which
   * one is active.
   */
  @NonNull
  public final Button btnCamModeOff;

  @NonNull
  public final Button btnCamModeOn;

  /**
   * No click handling is attached to btnCancel or btnOk here.
   */
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final Button btnRecModeOff;

  @NonNull
  public final Button btnRecModeOn;

  @NonNull
  public final Button btnSleepModeOff;

  @NonNull
  public final Button btnSleepModeOn;

  /**
   * Layout containers are required fields too, so removing any of them from the layout makes bind
   * throw even if the widgets inside remain.
   */
  @NonNull
  public final LinearLayout llBtnGroup;

  @NonNull
  public final LinearLayout llCamMode;

  @NonNull
  public final LinearLayout llEndTime;

  @NonNull
  public final LinearLayout llRecMode;

  @NonNull
  public final LinearLayout llSleepMode;

  @NonNull
  public final LinearLayout llStartTime;

  /**
   * The four time spinners are bound with no adapter or selection set by this class.
   */
  @NonNull
  public final Spinner spEndHour;

  @NonNull
  public final Spinner spEndMin;

  @NonNull
  public final Spinner spStartHour;

  @NonNull
  public final Spinner spStartMin;

  /**
   * The TextView fields are bound as they are; no text is set here.
   */
  @NonNull
  public final TextView tvCamMode;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvRecMode;

  @NonNull
  public final TextView tvSleepMode;

  /**
   * tvStartSeparator is checked just before tvStartTime, the final lookup, so with both missing
   * the message names tv_start_separator.
   */
  @NonNull
  public final TextView tvStartSeparator;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Takes the root plus each looked-up view in the order bind passes them. Parameters of the same
   * type come in runs, so swapping two adjacent arguments of one type would compile and assign the
   * wrong fields.
   */
  private SetupDeviceScheduleAddDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCamModeOff, @NonNull Button btnCamModeOn, @NonNull Button btnCancel,
      @NonNull Button btnOk, @NonNull Button btnRecModeOff, @NonNull Button btnRecModeOn,
      @NonNull Button btnSleepModeOff, @NonNull Button btnSleepModeOn,
      @NonNull LinearLayout llBtnGroup, @NonNull LinearLayout llCamMode,
      @NonNull LinearLayout llEndTime, @NonNull LinearLayout llRecMode,
      @NonNull LinearLayout llSleepMode, @NonNull LinearLayout llStartTime,
      @NonNull Spinner spEndHour, @NonNull Spinner spEndMin, @NonNull Spinner spStartHour,
      @NonNull Spinner spStartMin, @NonNull TextView tvCamMode, @NonNull TextView tvEndTime,
      @NonNull TextView tvRecMode, @NonNull TextView tvSleepMode, @NonNull TextView tvStartSeparator,
      @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.btnCamModeOff = btnCamModeOff;
    this.btnCamModeOn = btnCamModeOn;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.btnRecModeOff = btnRecModeOff;
    this.btnRecModeOn = btnRecModeOn;
    this.btnSleepModeOff = btnSleepModeOff;
    this.btnSleepModeOn = btnSleepModeOn;
    this.llBtnGroup = llBtnGroup;
    this.llCamMode = llCamMode;
    this.llEndTime = llEndTime;
    this.llRecMode = llRecMode;
    this.llSleepMode = llSleepMode;
    this.llStartTime = llStartTime;
    this.spEndHour = spEndHour;
    this.spEndMin = spEndMin;
    this.spStartHour = spStartHour;
    this.spStartMin = spStartMin;
    this.tvCamMode = tvCamMode;
    this.tvEndTime = tvEndTime;
    this.tvRecMode = tvRecMode;
    this.tvSleepMode = tvSleepMode;
    this.tvStartSeparator = tvStartSeparator;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The same LinearLayout that bind cast.
    return rootView;
  }

  @NonNull
  public static SetupDeviceScheduleAddDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build the root's layout params from, and the view
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetupDeviceScheduleAddDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater create parent-appropriate layout params
    // yet return the root itself, which bind requires since it casts that view to LinearLayout.
    View root = inflater.inflate(R.layout.setup_device_schedule_add_dialog, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetupDeviceScheduleAddDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.btn_cam_mode_off;
      // findViewById's generic return is cast to Button on assignment, so this ID on a different
      // widget class fails with ClassCastException before the null check.
      Button btnCamModeOff = rootView.findViewById(id);
      if (btnCamModeOff == null) {
        break missingId;
      }

      id = R.id.btn_cam_mode_on;
      Button btnCamModeOn = rootView.findViewById(id);
      if (btnCamModeOn == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_rec_mode_off;
      Button btnRecModeOff = rootView.findViewById(id);
      if (btnRecModeOff == null) {
        break missingId;
      }

      id = R.id.btn_rec_mode_on;
      Button btnRecModeOn = rootView.findViewById(id);
      if (btnRecModeOn == null) {
        break missingId;
      }

      id = R.id.btn_sleep_mode_off;
      Button btnSleepModeOff = rootView.findViewById(id);
      if (btnSleepModeOff == null) {
        break missingId;
      }

      id = R.id.btn_sleep_mode_on;
      Button btnSleepModeOn = rootView.findViewById(id);
      if (btnSleepModeOn == null) {
        break missingId;
      }

      id = R.id.ll_btn_group;
      LinearLayout llBtnGroup = rootView.findViewById(id);
      if (llBtnGroup == null) {
        break missingId;
      }

      id = R.id.ll_cam_mode;
      LinearLayout llCamMode = rootView.findViewById(id);
      if (llCamMode == null) {
        break missingId;
      }

      id = R.id.ll_end_time;
      LinearLayout llEndTime = rootView.findViewById(id);
      if (llEndTime == null) {
        break missingId;
      }

      id = R.id.ll_rec_mode;
      LinearLayout llRecMode = rootView.findViewById(id);
      if (llRecMode == null) {
        break missingId;
      }

      id = R.id.ll_sleep_mode;
      LinearLayout llSleepMode = rootView.findViewById(id);
      if (llSleepMode == null) {
        break missingId;
      }

      id = R.id.ll_start_time;
      LinearLayout llStartTime = rootView.findViewById(id);
      if (llStartTime == null) {
        break missingId;
      }

      id = R.id.sp_end_hour;
      // Spinner lookups come after the layouts, so with sp_end_hour and ll_start_time both absent
      // the reported ID is ll_start_time.
      Spinner spEndHour = rootView.findViewById(id);
      if (spEndHour == null) {
        break missingId;
      }

      id = R.id.sp_end_min;
      Spinner spEndMin = rootView.findViewById(id);
      if (spEndMin == null) {
        break missingId;
      }

      id = R.id.sp_start_hour;
      Spinner spStartHour = rootView.findViewById(id);
      if (spStartHour == null) {
        break missingId;
      }

      id = R.id.sp_start_min;
      Spinner spStartMin = rootView.findViewById(id);
      if (spStartMin == null) {
        break missingId;
      }

      id = R.id.tv_cam_mode;
      TextView tvCamMode = rootView.findViewById(id);
      if (tvCamMode == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_rec_mode;
      TextView tvRecMode = rootView.findViewById(id);
      if (tvRecMode == null) {
        break missingId;
      }

      id = R.id.tv_sleep_mode;
      TextView tvSleepMode = rootView.findViewById(id);
      if (tvSleepMode == null) {
        break missingId;
      }

      id = R.id.tv_start_separator;
      TextView tvStartSeparator = rootView.findViewById(id);
      if (tvStartSeparator == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      // The root cast happens only after all lookups pass, so a root that is not a LinearLayout is
      // reported as ClassCastException rather than as a missing view.
      return new SetupDeviceScheduleAddDialogBinding((LinearLayout) rootView, btnCamModeOff,
          btnCamModeOn, btnCancel, btnOk, btnRecModeOff, btnRecModeOn, btnSleepModeOff,
          btnSleepModeOn, llBtnGroup, llCamMode, llEndTime, llRecMode, llSleepMode, llStartTime,
          spEndHour, spEndMin, spStartHour, spStartMin, tvCamMode, tvEndTime, tvRecMode,
          tvSleepMode, tvStartSeparator, tvStartTime);
    }
    // getResourceName yields the full package:type/name string for id, for example one ending in
    // id/btn_ok when that button is absent and every earlier lookup succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

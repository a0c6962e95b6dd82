/*
 * Declares the abstract data-binding base for the timer setup layout. It has a public field for
 * each view with an id: name and label inputs, hour, minute and half-day number pickers, a date
 * text, close and save buttons. It also holds a bindable ViewModel field and static factories that
 * inflate or bind the layout. A subclass must implement setVm. Instances come from inflate or
 * bind, which pass this layout's resource id to ViewDataBinding.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennedex.egloo.R;
import com.zennedex.egloo.revision.tuya.device.setup.smartirtimer.TuyaDeviceSetupSmartIrTimerSetupViewModel;

public abstract class ActivityTuyaDeviceSetupSmartIrTimerSetupBinding extends ViewDataBinding {

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ConstraintLayout cvBottom;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etRemoteOperatorLabel;

  @NonNull
  public final LinearLayout llLoop;

  @NonNull
  public final LinearLayout llRemoteOperatorLabel;

  @NonNull
  public final LinearLayout llTimePicker;

  @NonNull
  public final NumberPicker npHalfDayOfDay;

  @NonNull
  public final NumberPicker npHour;

  @NonNull
  public final NumberPicker npMinute;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView toolBarTitle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNameLabel;

  @NonNull
  public final TextView tvRemoteOperatorLabel;

  @Bindable
  protected TuyaDeviceSetupSmartIrTimerSetupViewModel mVm;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks and goes straight to
   * ViewDataBinding; each view argument is stored unchanged in its final field.
   */
  protected ActivityTuyaDeviceSetupSmartIrTimerSetupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnClose, Button btnSave, ConstraintLayout cvBottom,
      EditText etName, EditText etRemoteOperatorLabel, LinearLayout llLoop,
      LinearLayout llRemoteOperatorLabel, LinearLayout llTimePicker, NumberPicker npHalfDayOfDay,
      NumberPicker npHour, NumberPicker npMinute, Toolbar toolBar, TextView toolBarTitle,
      TextView tvDate, TextView tvNameLabel, TextView tvRemoteOperatorLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnSave = btnSave;
    this.cvBottom = cvBottom;
    this.etName = etName;
    this.etRemoteOperatorLabel = etRemoteOperatorLabel;
    this.llLoop = llLoop;
    this.llRemoteOperatorLabel = llRemoteOperatorLabel;
    this.llTimePicker = llTimePicker;
    this.npHalfDayOfDay = npHalfDayOfDay;
    this.npHour = npHour;
    this.npMinute = npMinute;
    this.toolBar = toolBar;
    this.toolBarTitle = toolBarTitle;
    this.tvDate = tvDate;
    this.tvNameLabel = tvNameLabel;
    this.tvRemoteOperatorLabel = tvRemoteOperatorLabel;
  }

  /**
   * The implementation stores the ViewModel and schedules a rebind; callers set it through this
   * method so both happen.
   */
  public abstract void setVm(TuyaDeviceSetupSmartIrTimerSetupViewModel vm);

  public TuyaDeviceSetupSmartIrTimerSetupViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityTuyaDeviceSetupSmartIrTimerSetupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTuyaDeviceSetupSmartIrTimerSetupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates this fixed layout resource and returns its binding; with
    // attachToRoot true the inflated view is added to root.
    return ViewDataBinding.<ActivityTuyaDeviceSetupSmartIrTimerSetupBinding>inflateInternal(inflater,
        R.layout.activity_tuya_device_setup_smart_ir_timer_setup, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTuyaDeviceSetupSmartIrTimerSetupBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTuyaDeviceSetupSmartIrTimerSetupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, layout params on the layout's root are not resolved against a container, and
    // the caller must attach the view itself.
    return ViewDataBinding.<ActivityTuyaDeviceSetupSmartIrTimerSetupBinding>inflateInternal(inflater,
        R.layout.activity_tuya_device_setup_smart_ir_timer_setup, null, false, component);
  }

  public static ActivityTuyaDeviceSetupSmartIrTimerSetupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTuyaDeviceSetupSmartIrTimerSetupBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Creates the binding for a view already inflated from this layout, so the view passed in must
    // come from this resource.
    return (ActivityTuyaDeviceSetupSmartIrTimerSetupBinding)bind(component, view,
        R.layout.activity_tuya_device_setup_smart_ir_timer_setup);
  }

}

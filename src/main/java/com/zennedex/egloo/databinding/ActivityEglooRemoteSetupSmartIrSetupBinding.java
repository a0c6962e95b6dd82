/*
 * Declares the data-binding base for a smart IR timer setup screen. Public fields expose the name
 * and label EditTexts, the hour, minute and half-day NumberPickers, the toolbar, the bottom
 * buttons and the text views, while mVm holds the EglooRemoteSetupSmartIrTimerSetupViewModel.
 * Every static inflate and bind method passes this layout's resource to the base class. Because
 * this class is abstract, the object they return is a concrete subclass that receives the views
 * through the protected constructor and implements setVm.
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
import com.zennedex.egloo.revision.device.setup.remote.EglooRemoteSetupSmartIrTimerSetupViewModel;

public abstract class ActivityEglooRemoteSetupSmartIrSetupBinding extends ViewDataBinding {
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
  protected EglooRemoteSetupSmartIrTimerSetupViewModel mVm;

  /**
   * _localFieldCount is the number of observable fields that the subclass tracks. The views arrive
   * already found and cast, and they are stored unchanged.
   */
  protected ActivityEglooRemoteSetupSmartIrSetupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnClose, Button btnSave, ConstraintLayout cvBottom,
      EditText etName, EditText etRemoteOperatorLabel, LinearLayout llLoop,
      LinearLayout llRemoteOperatorLabel, LinearLayout llTimePicker,
      NumberPicker npHalfDayOfDay, NumberPicker npHour, NumberPicker npMinute, Toolbar toolBar,
      TextView toolBarTitle, TextView tvDate, TextView tvNameLabel,
      TextView tvRemoteOperatorLabel) {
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
   * The concrete subclass implements this, so callers can set the model through this type without
   * knowing that subclass.
   */
  public abstract void setVm(@Nullable EglooRemoteSetupSmartIrTimerSetupViewModel vm);

  @Nullable
  public EglooRemoteSetupSmartIrTimerSetupViewModel getVm() {
    // Returns null until setVm has been called with a model.
    return mVm;
  }

  @NonNull
  public static ActivityEglooRemoteSetupSmartIrSetupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the process-wide default binding component, because the overload that takes a
    // component is deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEglooRemoteSetupSmartIrSetupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates this layout and returns the binding typed by the generic argument;
    // attachToRoot decides whether the tree is added to root.
    return ViewDataBinding.<ActivityEglooRemoteSetupSmartIrSetupBinding>inflateInternal(inflater, R.layout.activity_egloo_remote_setup_smart_ir_setup, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEglooRemoteSetupSmartIrSetupBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Behaves like the three-argument overload with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEglooRemoteSetupSmartIrSetupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityEglooRemoteSetupSmartIrSetupBinding>inflateInternal(inflater, R.layout.activity_egloo_remote_setup_smart_ir_setup, null, false, component);
  }

  @NonNull
  public static ActivityEglooRemoteSetupSmartIrSetupBinding bind(@NonNull View view) {
    // Binds a view tree of this layout that has already been inflated, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEglooRemoteSetupSmartIrSetupBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, which is cast here, so view must come from
    // this layout's resource.
    return (ActivityEglooRemoteSetupSmartIrSetupBinding)bind(component, view, R.layout.activity_egloo_remote_setup_smart_ir_setup);
  }
}

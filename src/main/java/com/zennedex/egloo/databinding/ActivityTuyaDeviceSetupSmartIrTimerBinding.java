/*
 * Declares the data-binding holder for the Smart IR timer setup screen: typed fields for the
 * refresh button, count info row, timer RecyclerView, toolbar and title, and two notice texts,
 * plus a vm slot for TuyaDeviceSetupSmartIrTimerViewModel. The class is abstract, so setVm and the
 * view updates come from a subclass. The factory methods come in pairs: the overloads without a
 * component argument forward DataBindingUtil.getDefaultComponent(), and the deprecated ones do the
 * work through ViewDataBinding.inflateInternal or the base-class bind with this layout id.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennedex.egloo.R;
import com.zennedex.egloo.revision.tuya.device.setup.smartirtimer.TuyaDeviceSetupSmartIrTimerViewModel;

public abstract class ActivityTuyaDeviceSetupSmartIrTimerBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRefresh;

  @NonNull
  public final LinearLayout llCountInfo;

  @NonNull
  public final RecyclerView rvTimerList;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView toolBarTitle;

  @NonNull
  public final TextView tvCountNoti;

  @NonNull
  public final TextView tvNotice;

  /**
   * Holds the last view model passed to setVm; getVm returns it, and it stays null until the first
   * set.
   */
  @Bindable
  protected TuyaDeviceSetupSmartIrTimerViewModel mVm;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks and goes straight to
   * ViewDataBinding.
   */
  protected ActivityTuyaDeviceSetupSmartIrTimerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnRefresh, LinearLayout llCountInfo, RecyclerView rvTimerList,
      Toolbar toolBar, TextView toolBarTitle, TextView tvCountNoti, TextView tvNotice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRefresh = btnRefresh;
    this.llCountInfo = llCountInfo;
    this.rvTimerList = rvTimerList;
    this.toolBar = toolBar;
    this.toolBarTitle = toolBarTitle;
    this.tvCountNoti = tvCountNoti;
    this.tvNotice = tvNotice;
  }

  public abstract void setVm(@Nullable TuyaDeviceSetupSmartIrTimerViewModel vm);

  @Nullable
  public TuyaDeviceSetupSmartIrTimerViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityTuyaDeviceSetupSmartIrTimerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, a true attachToRoot adds the inflated layout to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTuyaDeviceSetupSmartIrTimerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTuyaDeviceSetupSmartIrTimerBinding>inflateInternal(inflater, R.layout.activity_tuya_device_setup_smart_ir_timer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTuyaDeviceSetupSmartIrTimerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTuyaDeviceSetupSmartIrTimerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must place getRoot() in a hierarchy
    // itself.
    return ViewDataBinding.<ActivityTuyaDeviceSetupSmartIrTimerBinding>inflateInternal(inflater, R.layout.activity_tuya_device_setup_smart_ir_timer, null, false, component);
  }

  public static ActivityTuyaDeviceSetupSmartIrTimerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTuyaDeviceSetupSmartIrTimerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base-class bind picks the binding for this layout id and returns it as a
    // ViewDataBinding, so the cast narrows it to this type.
    return (ActivityTuyaDeviceSetupSmartIrTimerBinding)bind(component, view, R.layout.activity_tuya_device_setup_smart_ir_timer);
  }
}

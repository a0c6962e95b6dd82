/*
 * Declares the typed view fields and the vm variable for the activity_app_setup_device_list layout
 * and leaves the binding logic to ActivityAppSetupDeviceListBindingImpl. The static inflate and
 * bind methods delegate to ViewDataBinding with this layout id and return the binding instance
 * created for it. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). After creation, the caller hands an
 * AppSetupDeviceListViewModel to setVm; the Impl's setVm stores it in mVm, marks it dirty and
 * requests a rebind.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennedex.egloo.R;
import com.zennedex.egloo.revision.app.setup.devicelist.AppSetupDeviceListViewModel;

public abstract class ActivityAppSetupDeviceListBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton rbtnSortDate;

  @NonNull
  public final RadioButton rbtnSortName;

  @NonNull
  public final RadioGroup rgSort;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView toolBarTitle;

  @NonNull
  public final TextView tvSortTitle;

  @Bindable
  protected AppSetupDeviceListViewModel mVm;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The Impl passes 2,
   * one for each LiveData it observes.
   */
  protected ActivityAppSetupDeviceListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioButton rbtnSortDate, RadioButton rbtnSortName, RadioGroup rgSort,
      Toolbar toolBar, TextView toolBarTitle, TextView tvSortTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rbtnSortDate = rbtnSortDate;
    this.rbtnSortName = rbtnSortName;
    this.rgSort = rgSort;
    this.toolBar = toolBar;
    this.toolBarTitle = toolBarTitle;
    this.tvSortTitle = tvSortTitle;
  }

  public abstract void setVm(@Nullable AppSetupDeviceListViewModel vm);

  @Nullable
  public AppSetupDeviceListViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityAppSetupDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAppSetupDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it when attachToRoot is true, and
    // returns the binding tied to the inflated view.
    return ViewDataBinding.<ActivityAppSetupDeviceListBinding>inflateInternal(inflater, R.layout.activity_app_setup_device_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAppSetupDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAppSetupDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<ActivityAppSetupDeviceListBinding>inflateInternal(inflater, R.layout.activity_app_setup_device_list, null, false, component);
  }

  public static ActivityAppSetupDeviceListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAppSetupDeviceListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated instead of inflating one. The view must come from
    // activity_app_setup_device_list for the cast to this type to hold.
    return (ActivityAppSetupDeviceListBinding)bind(component, view, R.layout.activity_app_setup_device_list);
  }
}

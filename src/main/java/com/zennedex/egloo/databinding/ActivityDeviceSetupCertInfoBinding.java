/*
 * Declares the abstract data binding type for the certificate info screen layout, holding its
 * recycler view, toolbar and title view plus the bindable CertInfoViewModel. The static inflate
 * and bind factories create the concrete binding through ViewDataBinding and DataBindingUtil, and
 * setVm is left to that concrete subclass.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.zennedex.egloo.R;
import com.zennedex.egloo.revision.viewmodel.device.setting.certinfo.CertInfoViewModel;

public abstract class ActivityDeviceSetupCertInfoBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvCertInfo;

  @NonNull
  public final MaterialToolbar toolBar;

  @NonNull
  public final TextView toolBarTitle;

  /**
   * Written by the subclass's setVm and read back through getVm.
   */
  @Bindable
  protected CertInfoViewModel mVm;

  protected ActivityDeviceSetupCertInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvCertInfo, MaterialToolbar toolBar,
      TextView toolBarTitle) {
    // _localFieldCount is the number of observable slots the concrete binding uses.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCertInfo = rvCertInfo;
    this.toolBar = toolBar;
    this.toolBarTitle = toolBarTitle;
  }

  public abstract void setVm(@Nullable CertInfoViewModel vm);

  @Nullable
  public CertInfoViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityDeviceSetupCertInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceSetupCertInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceSetupCertInfoBinding>inflateInternal(inflater, R.layout.activity_device_setup_cert_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceSetupCertInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceSetupCertInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceSetupCertInfoBinding>inflateInternal(inflater, R.layout.activity_device_setup_cert_info, null, false, component);
  }

  @NonNull
  public static ActivityDeviceSetupCertInfoBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceSetupCertInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityDeviceSetupCertInfoBinding)bind(component, view, R.layout.activity_device_setup_cert_info);
  }
}

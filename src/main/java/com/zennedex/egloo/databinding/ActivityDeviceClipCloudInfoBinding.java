/*
 * Abstract data-binding class for the activity_device_clip_cloud_info layout. It exposes the
 * layout's identified views as final public fields and holds the bound
 * DeviceClipCloudInfoViewModel in mVm. Every inflate overload picks a binding component, either
 * DataBindingUtil's default or one the caller passes, and hands the same layout id to
 * ViewDataBinding.inflateInternal. bind wraps a view already inflated from that layout. A concrete
 * subclass fills the view fields through the protected constructor and implements setVm.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennedex.egloo.R;
import com.zennedex.egloo.revision.device.clip.cloud.info.DeviceClipCloudInfoViewModel;

public abstract class ActivityDeviceClipCloudInfoBinding extends ViewDataBinding {

  @NonNull public final EditText etClipExpired;

  @NonNull public final EditText etClipName;

  @NonNull public final LinearLayout llClipDownload;

  @NonNull public final LinearLayout llClipExpired;

  @NonNull public final LinearLayout llClipName;

  @NonNull public final LinearLayout llInputInterceptor;

  @NonNull public final Toolbar toolBar;

  @NonNull public final TextView toolBarTitle;

  @NonNull public final TextView tvClipExpired;

  @Bindable
  protected DeviceClipCloudInfoViewModel mVm;

  /**
   * Receives views already found in the inflated hierarchy, in parameter order; _localFieldCount
   * tells the base class how many observed values it must be able to register.
   */
  protected ActivityDeviceClipCloudInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etClipExpired, EditText etClipName,
      LinearLayout llClipDownload, LinearLayout llClipExpired, LinearLayout llClipName,
      LinearLayout llInputInterceptor, Toolbar toolBar, TextView toolBarTitle,
      TextView tvClipExpired) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etClipExpired = etClipExpired;
    this.etClipName = etClipName;
    this.llClipDownload = llClipDownload;
    this.llClipExpired = llClipExpired;
    this.llClipName = llClipName;
    this.llInputInterceptor = llInputInterceptor;
    this.toolBar = toolBar;
    this.toolBarTitle = toolBarTitle;
    this.tvClipExpired = tvClipExpired;
  }

  /**
   * Abstract so the concrete binding can mark its bindings dirty and schedule a rebind as it
   * stores the model; a null argument clears the model.
   */
  public abstract void setVm(@Nullable DeviceClipCloudInfoViewModel vm);

  @Nullable
  public DeviceClipCloudInfoViewModel getVm() {
    return mVm;
  }

  /**
   * Delegates to the four-argument form with the default component; root and attachToRoot keep
   * LayoutInflater's meaning.
   */
  @NonNull
  public static ActivityDeviceClipCloudInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceClipCloudInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceClipCloudInfoBinding>inflateInternal(inflater, R.layout.activity_device_clip_cloud_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceClipCloudInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceClipCloudInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root comes back detached.
    return ViewDataBinding.<ActivityDeviceClipCloudInfoBinding>inflateInternal(inflater, R.layout.activity_device_clip_cloud_info, null, false, component);
  }

  /**
   * The view must come from activity_device_clip_cloud_info, because the cast relies on the base
   * bind returning a binding for that layout id.
   */
  public static ActivityDeviceClipCloudInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceClipCloudInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityDeviceClipCloudInfoBinding)bind(component, view, R.layout.activity_device_clip_cloud_info);
  }
}

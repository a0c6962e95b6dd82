/*
 * Abstract data-binding class for the activity_device_clip_p2p layout. It exposes the file list,
 * toolbar, date text and its underline view as final public fields, and holds the bound
 * DeviceClipP2pViewModel in mVm. The inflate overloads pick either the default binding component
 * or a given one and pass the layout id to ViewDataBinding.inflateInternal; bind wraps a view
 * already inflated from that layout. Concrete subclasses fill the fields through the constructor
 * and implement setVm.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennedex.egloo.R;
import com.zennedex.egloo.revision.device.clip.p2p.DeviceClipP2pViewModel;

public abstract class ActivityDeviceClipP2pBinding extends ViewDataBinding {

  @NonNull public final RecyclerView rvFileInfo;

  @NonNull public final Toolbar toolBar;

  @NonNull public final TextView toolBarTitle;

  @NonNull public final TextView tvDate;

  @NonNull public final View vUnderlineDate;

  /**
   * Bindable view model; getVm returns it, and it stays null until setVm stores one.
   */
  @Bindable
  protected DeviceClipP2pViewModel mVm;

  /**
   * Takes views already located in the inflated tree; _localFieldCount is the number of observed
   * values the base class tracks.
   */
  protected ActivityDeviceClipP2pBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvFileInfo, Toolbar toolBar, TextView toolBarTitle,
      TextView tvDate, View vUnderlineDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvFileInfo = rvFileInfo;
    this.toolBar = toolBar;
    this.toolBarTitle = toolBarTitle;
    this.tvDate = tvDate;
    this.vUnderlineDate = vUnderlineDate;
  }

  /**
   * Left to the concrete binding; the parameter may be null.
   */
  public abstract void setVm(@Nullable DeviceClipP2pViewModel vm);

  @Nullable
  public DeviceClipP2pViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityDeviceClipP2pBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component; root and attachToRoot follow LayoutInflater, and the
   * three-argument overload routes here with the default component.
   */
  @NonNull
  @Deprecated
  public static ActivityDeviceClipP2pBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceClipP2pBinding>inflateInternal(inflater, R.layout.activity_device_clip_p2p, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceClipP2pBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceClipP2pBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root is not attached anywhere.
    return ViewDataBinding.<ActivityDeviceClipP2pBinding>inflateInternal(inflater, R.layout.activity_device_clip_p2p, null, false, component);
  }

  public static ActivityDeviceClipP2pBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceClipP2pBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_device_clip_p2p.
    return (ActivityDeviceClipP2pBinding)bind(component, view, R.layout.activity_device_clip_p2p);
  }
}

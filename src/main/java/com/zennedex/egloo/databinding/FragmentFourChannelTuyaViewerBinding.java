/*
 * Declares the public side of a four-channel viewer layout binding: the player frame, the camera
 * monitor view and vBlock, all found in the layout, plus the view model variable. Static inflate
 * and bind methods create the binding for this layout through the data binding library. setVm is
 * left to the concrete subclass, which stores into mVm.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennedex.egloo.R;
import com.zennedex.egloo.revision.fourchannel.FourChannelTuyaViewerViewModel;
import com.tuya.smart.camera.middleware.widget.TuyaCameraView;

public abstract class FragmentFourChannelTuyaViewerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flPlayer;

  @NonNull
  public final TuyaCameraView monitor;

  @Bindable
  protected FourChannelTuyaViewerViewModel mVm;

  @NonNull
  public final View vBlock;

  protected FragmentFourChannelTuyaViewerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, @NonNull FrameLayout flPlayer, @NonNull TuyaCameraView monitor,
      @NonNull View vBlock) {
    // _localFieldCount sets how many observable fields the base class tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.flPlayer = flPlayer;
    this.monitor = monitor;
    this.vBlock = vBlock;
  }

  public abstract void setVm(@Nullable FourChannelTuyaViewerViewModel vm);

  @Nullable
  public FourChannelTuyaViewerViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentFourChannelTuyaViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default DataBindingComponent from DataBindingUtil is passed on, and it may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFourChannelTuyaViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns its binding. attachToRoot decides whether
    // the new view is added to root.
    return ViewDataBinding.<FragmentFourChannelTuyaViewerBinding>inflateInternal(inflater, R.layout.fragment_four_channel_tuya_viewer, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFourChannelTuyaViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFourChannelTuyaViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is not attached and gets no layout params from a parent.
    return ViewDataBinding.<FragmentFourChannelTuyaViewerBinding>inflateInternal(inflater, R.layout.fragment_four_channel_tuya_viewer, null, false, component);
  }

  public static FragmentFourChannelTuyaViewerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFourChannelTuyaViewerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from this layout.
    return (FragmentFourChannelTuyaViewerBinding)bind(component, view, R.layout.fragment_four_channel_tuya_viewer);
  }
}

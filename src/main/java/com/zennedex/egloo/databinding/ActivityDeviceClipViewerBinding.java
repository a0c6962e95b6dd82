/*
 * Abstract binding base for the clip viewer layout. It holds final references to the player view,
 * the replay button, the seek bar, the toolbar and its title, and the two time labels, plus the
 * bindable mVm that a concrete subclass fills through setVm. The static inflate overloads inflate
 * R.layout.activity_device_clip_viewer through ViewDataBinding.inflateInternal, and the bind
 * overloads wrap a view that already exists. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.zennedex.egloo.R;
import com.zennedex.egloo.revision.device.clip.cloud.viewer.DeviceClipCloudViewerViewModel;

public abstract class ActivityDeviceClipViewerBinding extends ViewDataBinding {
  @NonNull
  public final PlayerView exoPlayerView;

  @NonNull
  public final ImageButton ibtnReplay;

  @NonNull
  public final SeekBar sbProgress;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView toolBarTitle;

  @NonNull
  public final TextView tvCurTime;

  @NonNull
  public final TextView tvDuration;

  /**
   * Kept protected so the subclass's setVm can store it; getVm returns null until a view model is
   * set.
   */
  @Bindable
  protected DeviceClipCloudViewerViewModel mVm;

  protected ActivityDeviceClipViewerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PlayerView exoPlayerView, ImageButton ibtnReplay, SeekBar sbProgress,
      Toolbar toolBar, TextView toolBarTitle, TextView tvCurTime, TextView tvDuration) {
    // _localFieldCount is how many observed fields the subclass tracks; the views are assigned
    // once here and never change.
    super(_bindingComponent, _root, _localFieldCount);
    this.exoPlayerView = exoPlayerView;
    this.ibtnReplay = ibtnReplay;
    this.sbProgress = sbProgress;
    this.toolBar = toolBar;
    this.toolBarTitle = toolBarTitle;
    this.tvCurTime = tvCurTime;
    this.tvDuration = tvDuration;
  }

  public abstract void setVm(@Nullable DeviceClipCloudViewerViewModel vm);

  @Nullable
  public DeviceClipCloudViewerViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityDeviceClipViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceClipViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceClipViewerBinding>inflateInternal(inflater, R.layout.activity_device_clip_viewer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceClipViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceClipViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed and nothing is attached, so the caller must add the root view itself.
    return ViewDataBinding.<ActivityDeviceClipViewerBinding>inflateInternal(inflater, R.layout.activity_device_clip_viewer, null, false, component);
  }

  public static ActivityDeviceClipViewerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceClipViewerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding found for this view was created from this layout.
    return (ActivityDeviceClipViewerBinding)bind(component, view, R.layout.activity_device_clip_viewer);
  }
}

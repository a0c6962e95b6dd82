/*
 * Declares the data-binding holder for the fragment_four_channel_egloo_viewer layout: a
 * FrameLayout, a MediaView and a TextEdgeColorTextView, plus a bindable view model. The class is
 * abstract; a concrete subclass supplies setVm. The inflate and bind overloads that take no
 * component fill in DataBindingUtil's default component and delegate to the deprecated overloads,
 * which call ViewDataBinding's inflateInternal or bind with this layout's ID.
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
import com.zennedex.egloo.libsdk.mediaplayer.MediaView;
import com.zennedex.egloo.revision.fourchannel.FourChannelEglooViewerViewModel;
import com.zennedex.egloo.view.TextEdgeColorTextView;

public abstract class FragmentFourChannelEglooViewerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flPlayer;

  @NonNull
  public final MediaView mvLive;

  @NonNull
  public final TextEdgeColorTextView tvCameraName;

  @Bindable
  protected FourChannelEglooViewerViewModel mVm;

  protected FragmentFourChannelEglooViewerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, @NonNull FrameLayout flPlayer, @NonNull MediaView mvLive,
      @NonNull TextEdgeColorTextView tvCameraName) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.flPlayer = flPlayer;
    this.mvLive = mvLive;
    this.tvCameraName = tvCameraName;
  }

  /**
   * Abstract because the concrete binding class supplies how the view model is stored and
   * propagated.
   */
  public abstract void setVm(@Nullable FourChannelEglooViewerViewModel vm);

  @Nullable
  public FourChannelEglooViewerViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentFourChannelEglooViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, which is null unless one has been set
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFourChannelEglooViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns the binding for it; if attachToRoot is
    // true, the root view is added to root.
    return ViewDataBinding.<FragmentFourChannelEglooViewerBinding>inflateInternal(inflater, R.layout.fragment_four_channel_egloo_viewer, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFourChannelEglooViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFourChannelEglooViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFourChannelEglooViewerBinding>inflateInternal(inflater, R.layout.fragment_four_channel_egloo_viewer, null, false, component);
  }

  @NonNull
  public static FragmentFourChannelEglooViewerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFourChannelEglooViewerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static bind inherited from ViewDataBinding resolves the binding for the given view and
    // layout ID; the cast assumes the view was inflated from this layout.
    return (FragmentFourChannelEglooViewerBinding)bind(component, view, R.layout.fragment_four_channel_egloo_viewer);
  }
}

/*
 * Abstract data-binding base for view_device_list_notice, exposing a CardView, an icon and a
 * RecyclerView. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout's ID. Those library calls choose the concrete binding
 * class registered for the layout and construct it. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(). The final view fields are filled once, through the
 * protected constructor, by that concrete subclass.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennedex.egloo.R;

public abstract class ViewDeviceListNoticeBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvNotice;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * _localFieldCount tells ViewDataBinding how many observable local fields the subclass tracks.
   * The three views are stored exactly as the subclass passes them.
   */
  protected ViewDeviceListNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvNotice, ImageView ivIcon, RecyclerView rvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvNotice = cvNotice;
    this.ivIcon = ivIcon;
    this.rvContent = rvContent;
  }

  @NonNull
  public static ViewDeviceListNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root with attachToRoot set to false yields a detached view; with a root, the view
    // gets its layout parameters and is attached only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDeviceListNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates through the data-binding machinery, so the result is the binding
    // registered for this layout ID rather than a bare view.
    return ViewDataBinding.<ViewDeviceListNoticeBinding>inflateInternal(inflater, R.layout.view_device_list_notice, root, attachToRoot, component);
  }

  @NonNull
  public static ViewDeviceListNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDeviceListNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the returned root is unattached and gets no parent
    // layout parameters.
    return ViewDataBinding.<ViewDeviceListNoticeBinding>inflateInternal(inflater, R.layout.view_device_list_notice, null, false, component);
  }

  public static ViewDeviceListNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewDeviceListNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind resolves the binding class from the layout ID and returns the general
    // ViewDataBinding type, so the result is cast back to this type.
    return (ViewDeviceListNoticeBinding)bind(component, view, R.layout.view_device_list_notice);
  }
}

/*
 * Exposes the download button, content container and two text views of the
 * list_item_device_clip_p2p_file_info layout through the data binding library. The class is
 * abstract. Each inflate and bind overload hands the layout id to ViewDataBinding, which creates
 * the binding for that layout and returns it typed as this class. Overloads without a component
 * argument supply DataBindingUtil's default component, while the deprecated ones let the caller
 * pass one.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennedex.egloo.R;

public abstract class ListItemDeviceClipP2pFileInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton ibtnDownLoad;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  /**
   * Passes the component, root view and count of observed local fields to ViewDataBinding, then
   * keeps the child view references it was handed.
   */
  protected ListItemDeviceClipP2pFileInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton ibtnDownLoad, LinearLayout llContent, TextView tvStatus,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibtnDownLoad = ibtnDownLoad;
    this.llContent = llContent;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ListItemDeviceClipP2pFileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemDeviceClipP2pFileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, and the returned binding's root
    // is the inflated item.
    return ViewDataBinding.<ListItemDeviceClipP2pFileInfoBinding>inflateInternal(inflater, R.layout.list_item_device_clip_p2p_file_info, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemDeviceClipP2pFileInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemDeviceClipP2pFileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemDeviceClipP2pFileInfoBinding>inflateInternal(inflater, R.layout.list_item_device_clip_p2p_file_info, null, false, component);
  }

  public static ListItemDeviceClipP2pFileInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemDeviceClipP2pFileInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view by layout id instead of inflating a new tree.
    return (ListItemDeviceClipP2pFileInfoBinding)bind(component, view, R.layout.list_item_device_clip_p2p_file_info);
  }
}

/*
 * Exposes the icon and title views of the list_item_device_list_menu layout through the data
 * binding library. Being abstract, the class is never built directly. Every inflate and bind
 * overload gives the layout id to ViewDataBinding, which returns the binding for that layout cast
 * to this type. Overloads without a component use DataBindingUtil's default component, and the
 * deprecated ones take it from the caller.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennedex.egloo.R;

public abstract class ListItemDeviceListMenuBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores ivIcon and tvTitle after ViewDataBinding records the component, root and local field
   * count.
   */
  protected ListItemDeviceListMenuBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivIcon, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ListItemDeviceListMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemDeviceListMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemDeviceListMenuBinding>inflateInternal(inflater, R.layout.list_item_device_list_menu, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemDeviceListMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemDeviceListMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so no parent-based layout params are made and the
    // caller must attach the returned root itself.
    return ViewDataBinding.<ListItemDeviceListMenuBinding>inflateInternal(inflater, R.layout.list_item_device_list_menu, null, false, component);
  }

  public static ListItemDeviceListMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemDeviceListMenuBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view from this layout instead of inflating a new one.
    return (ListItemDeviceListMenuBinding)bind(component, view, R.layout.list_item_device_list_menu);
  }
}

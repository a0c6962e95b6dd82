/*
 * Declares the typed image and text views of the item_device_list data-binding layout, plus static
 * factories that route through ViewDataBinding. inflateInternal creates the concrete binding by
 * inflating the layout ID, and bind(component, view, layoutId) attaches one to an existing view.
 * The overloads without a component fill in DataBindingUtil.getDefaultComponent() and call the
 * deprecated versions that take a component, so every path ends in those two calls.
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

public abstract class ItemDeviceListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivRemoteDevice;

  /**
   * Uses the same field name and type as in ItemCategoryListBinding, but it is resolved inside
   * item_device_list, so the two never refer to each other's views.
   */
  @NonNull
  public final TextView tvRemoteDevice;

  /**
   * The first three arguments belong to ViewDataBinding; the two views are stored unchanged as
   * public final fields.
   */
  protected ItemDeviceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivRemoteDevice, TextView tvRemoteDevice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRemoteDevice = ivRemoteDevice;
    this.tvRemoteDevice = tvRemoteDevice;
  }

  @NonNull
  public static ItemDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true with a null root cannot attach anything, so a caller that wants the row
    // attached must pass a real parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated This method is deprecated. Please use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static ItemDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end here or in the parentless version below, each naming
    // R.layout.item_device_list as the layout.
    return ViewDataBinding.<ItemDeviceListBinding>inflateInternal(inflater, R.layout.item_device_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached row: it forwards with the default component, and the next overload
    // supplies no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated This method is deprecated. Please use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static ItemDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDeviceListBinding>inflateInternal(inflater, R.layout.item_device_list, null, false, component);
  }

  /**
   * Use this for a view that was already inflated from item_device_list, to get its binding
   * without inflating again.
   */
  public static ItemDeviceListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated This method is deprecated. Please use {@link #bind(View)}.
   */
  @Deprecated
  public static ItemDeviceListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires view to come from item_device_list, because the layout ID selects which
    // binding class is built.
    return (ItemDeviceListBinding)bind(component, view, R.layout.item_device_list);
  }
}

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

/**
 * Binding for the list_item_support_device layout. It exposes the icon and model views. The
 * concrete subclass is chosen by layout id in inflateInternal and bind.
 */
public abstract class ListItemSupportDeviceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvModel;

  protected ListItemSupportDeviceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivIcon, TextView tvModel) {
    // _localFieldCount is supplied by the subclass and counts the observable fields it tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvModel = tvModel;
  }

  @NonNull
  public static ListItemSupportDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With a null root, attachToRoot has no effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_support_device, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ListItemSupportDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding class is created. It must stay
    // R.layout.list_item_support_device for the cast to hold.
    return ViewDataBinding.<ListItemSupportDeviceBinding>inflateInternal(inflater, R.layout.list_item_support_device, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemSupportDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_support_device, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ListItemSupportDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached root. The caller is responsible for adding it to a parent.
    return ViewDataBinding.<ListItemSupportDeviceBinding>inflateInternal(inflater, R.layout.list_item_support_device, null, false, component);
  }

  public static ListItemSupportDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ListItemSupportDeviceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of a list_item_support_device layout. An existing binding on the view
    // is returned as is.
    return (ListItemSupportDeviceBinding)bind(component, view, R.layout.list_item_support_device);
  }
}

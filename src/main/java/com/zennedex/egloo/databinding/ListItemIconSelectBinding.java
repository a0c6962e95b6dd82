/*
 * Provides typed access to a ConstraintLayout container and an icon image in the
 * list_item_icon_select layout through the data binding library. The class is abstract. All
 * inflate and bind overloads forward the layout id to ViewDataBinding, which produces the binding
 * for that layout and returns it as this type. Overloads without a component argument use
 * DataBindingUtil's default component, while the deprecated variants take the caller's.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennedex.egloo.R;

public abstract class ListItemIconSelectBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clIrCode;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Hands the component, root and local field count to ViewDataBinding before keeping clIrCode and
   * ivIcon.
   */
  protected ListItemIconSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clIrCode, ImageView ivIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clIrCode = clIrCode;
    this.ivIcon = ivIcon;
  }

  @NonNull
  public static ListItemIconSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemIconSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; with attachToRoot false it only provides layout params and the item is not
    // added to it.
    return ViewDataBinding.<ListItemIconSelectBinding>inflateInternal(inflater, R.layout.list_item_icon_select, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemIconSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemIconSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemIconSelectBinding>inflateInternal(inflater, R.layout.list_item_icon_select, null, false, component);
  }

  public static ListItemIconSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemIconSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout instead of inflating again.
    return (ListItemIconSelectBinding)bind(component, view, R.layout.list_item_icon_select);
  }
}

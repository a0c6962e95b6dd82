/*
 * Declares the typed views of the item_category_list data-binding layout: two images, the row
 * LinearLayout and a text label, with static factories that hand off to ViewDataBinding. Inflation
 * goes through inflateInternal with the layout ID, and binding an existing view goes through
 * bind(component, view, layoutId); both produce the concrete binding for that layout. The
 * overloads without a component argument forward with DataBindingUtil.getDefaultComponent(), so
 * callers normally need no component. Each field is filled once in the constructor and stays fixed
 * for the life of the binding.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennedex.egloo.R;

public abstract class ItemCategoryListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDiyImg;

  @NonNull
  public final ImageView ivRemoteDevice;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvRemoteDevice;

  /**
   * Passes the component, root and local field count up to ViewDataBinding, then keeps the four
   * views in the order the factory supplies them.
   */
  protected ItemCategoryListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDiyImg, ImageView ivRemoteDevice, LinearLayout llRoot,
      TextView tvRemoteDevice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDiyImg = ivDiyImg;
    this.ivRemoteDevice = ivRemoteDevice;
    this.llRoot = llRoot;
    this.tvRemoteDevice = tvRemoteDevice;
  }

  @NonNull
  public static ItemCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true and a non-null root, the row is added to
    // root as part of inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated This method is deprecated. Please use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static ItemCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID tells inflateInternal which binding class to create, and the generic type
    // argument sets the type it returns.
    return ViewDataBinding.<ItemCategoryListBinding>inflateInternal(inflater, R.layout.item_category_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated This method is deprecated. Please use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static ItemCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Has no parent and no attach step, so the row gets no layout params from a container until a
    // caller adds it to one.
    return ViewDataBinding.<ItemCategoryListBinding>inflateInternal(inflater, R.layout.item_category_list, null, false, component);
  }

  /**
   * Binds an existing view inflated from item_category_list, so no new view hierarchy is created.
   */
  public static ItemCategoryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated This method is deprecated. Please use {@link #bind(View)}.
   */
  @Deprecated
  public static ItemCategoryListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws if view was inflated from a different layout, since the binding class the
    // library creates follows from the layout ID.
    return (ItemCategoryListBinding)bind(component, view, R.layout.item_category_list);
  }
}

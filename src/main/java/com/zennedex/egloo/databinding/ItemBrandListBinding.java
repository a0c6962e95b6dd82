/*
 * Declares the typed views of the item_brand_list data-binding layout, plus static factories that
 * hand off to ViewDataBinding. inflateInternal and bind(component, view, layoutId) create the
 * concrete binding for that layout ID. The non-deprecated overloads only supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated component-taking versions,
 * so every call path shares one inflation route.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennedex.egloo.R;

public abstract class ItemBrandListBinding extends ViewDataBinding {
  /**
   * This field is the layout's view with ID root; it is distinct from getRoot() on
   * ViewDataBinding, which returns the outermost inflated view.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvRemoteBrand;

  /**
   * The component, the root view and the count of observed local fields are passed to
   * ViewDataBinding; the two views are stored as public final fields.
   */
  protected ItemBrandListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout root, TextView tvRemoteBrand) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.tvRemoteBrand = tvRemoteBrand;
  }

  @NonNull
  public static ItemBrandListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated This method is deprecated. Please use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static ItemBrandListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_brand_list; when attachToRoot is true the inflated view is also added
    // to root.
    return ViewDataBinding.<ItemBrandListBinding>inflateInternal(inflater, R.layout.item_brand_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBrandListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated This method is deprecated. Please use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static ItemBrandListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with no attach, so the returned view has no parent and no layout params
    // from a container.
    return ViewDataBinding.<ItemBrandListBinding>inflateInternal(inflater, R.layout.item_brand_list, null, false, component);
  }

  /**
   * Links a binding to a view that was already inflated from item_brand_list, instead of inflating
   * a new one.
   */
  public static ItemBrandListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated This method is deprecated. Please use {@link #bind(View)}.
   */
  @Deprecated
  public static ItemBrandListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view came from item_brand_list, because the layout ID decides which
    // binding class the library creates.
    return (ItemBrandListBinding)bind(component, view, R.layout.item_brand_list);
  }
}

/*
 * Gives typed access to the container, icon and title views of the setup menu item layout, built
 * by inflating that layout or by binding a view already inflated from it. Each overload without a
 * component argument supplies DataBindingUtil's default component and forwards to the overload
 * that takes one, and only those name the layout resource.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennedex.egloo.R;

public abstract class ViewSetupMenuItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMenu;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  /**
   * The views come in already resolved and go into final fields, so they stay fixed for the life
   * of the binding; _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ViewSetupMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clMenu, ImageView ivIcon, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMenu = clMenu;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ViewSetupMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSetupMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot only has an effect when root is non-null.
    return ViewDataBinding.<ViewSetupMenuItemBinding>inflateInternal(inflater, R.layout.view_setup_menu_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSetupMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSetupMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent and is not attached anywhere.
    return ViewDataBinding.<ViewSetupMenuItemBinding>inflateInternal(inflater, R.layout.view_setup_menu_item, null, false, component);
  }

  public static ViewSetupMenuItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSetupMenuItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding, so this cast throws ClassCastException if the
    // result is not a ViewSetupMenuItemBinding.
    return (ViewSetupMenuItemBinding)bind(component, view, R.layout.view_setup_menu_item);
  }
}

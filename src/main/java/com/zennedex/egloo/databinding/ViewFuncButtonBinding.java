package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennedex.egloo.R;

/**
 * Base binding for R.layout.view_func_button, which holds an icon, a title and a loading spinner
 * in a button group. The fields are final and never null.
 */
public abstract class ViewFuncButtonBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llBtnGroup;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters are assigned in declaration order. A subclass must pass the views in this order, or
   * fields end up holding the wrong views.
   */
  protected ViewFuncButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, LinearLayout llBtnGroup, ProgressBar pbLoading, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.llBtnGroup = llBtnGroup;
    this.pbLoading = pbLoading;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ViewFuncButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil. Only the deprecated overload accepts
    // another component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * DataBinding library to pass DataBindingComponent from one inflate call to another.
   */
  @Deprecated
  @NonNull
  public static ViewFuncButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Even when attachToRoot is false, a non-null root still supplies layout params to the
    // inflated view.
    return ViewDataBinding.<ViewFuncButtonBinding>inflateInternal(inflater, R.layout.view_func_button, root, attachToRoot, component);
  }

  @NonNull
  public static ViewFuncButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * DataBinding library to pass DataBindingComponent from one inflate call to another.
   */
  @Deprecated
  @NonNull
  public static ViewFuncButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root has no layout params until it is added to a
    // container.
    return ViewDataBinding.<ViewFuncButtonBinding>inflateInternal(inflater, R.layout.view_func_button, null, false, component);
  }

  @NonNull
  public static ViewFuncButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * DataBinding library to pass DataBindingComponent from one inflate call to another.
   */
  @Deprecated
  @NonNull
  public static ViewFuncButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of view_func_button. The layout id decides which binding class is
    // built.
    return (ViewFuncButtonBinding)bind(component, view, R.layout.view_func_button);
  }
}

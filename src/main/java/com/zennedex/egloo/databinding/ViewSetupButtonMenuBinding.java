package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennedex.egloo.R;

/**
 * Base binding for R.layout.view_setup_button_menu: a button with title and value texts. The
 * fields are final and never null.
 */
public abstract class ViewSetupButtonMenuBinding extends ViewDataBinding {
  @NonNull
  public final Button btn;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  /**
   * tvTitle and tvValue are both TextViews. Passing them in the wrong order swaps them without any
   * error.
   */
  protected ViewSetupButtonMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btn, TextView tvTitle, TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @NonNull
  public static ViewSetupButtonMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil. Only the deprecated overload can supply
    // another.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * DataBinding library to pass DataBindingComponent from one inflate call to another.
   */
  @Deprecated
  @NonNull
  public static ViewSetupButtonMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Even when attachToRoot is false, a non-null root still gives the inflated view its layout
    // params.
    return ViewDataBinding.<ViewSetupButtonMenuBinding>inflateInternal(inflater, R.layout.view_setup_button_menu, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSetupButtonMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * DataBinding library to pass DataBindingComponent from one inflate call to another.
   */
  @Deprecated
  @NonNull
  public static ViewSetupButtonMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root has no layout params until it is placed in a
    // container.
    return ViewDataBinding.<ViewSetupButtonMenuBinding>inflateInternal(inflater, R.layout.view_setup_button_menu, null, false, component);
  }

  @NonNull
  public static ViewSetupButtonMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * DataBinding library to pass DataBindingComponent from one inflate call to another.
   */
  @Deprecated
  @NonNull
  public static ViewSetupButtonMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of view_setup_button_menu. The layout id picks the binding class.
    return (ViewSetupButtonMenuBinding)bind(component, view, R.layout.view_setup_button_menu);
  }
}

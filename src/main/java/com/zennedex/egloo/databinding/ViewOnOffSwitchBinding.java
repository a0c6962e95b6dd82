package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennedex.egloo.R;

/**
 * Base binding for R.layout.view_on_off_switch, holding its off and on buttons. Both fields are
 * set once and never null.
 */
public abstract class ViewOnOffSwitchBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOff;

  @NonNull
  public final Button btnOn;

  /**
   * Button arguments are assigned in order: off first, then on. Swapping them at the call site
   * goes unnoticed at runtime, because both are Buttons.
   */
  protected ViewOnOffSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnOff, Button btnOn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOff = btnOff;
    this.btnOn = btnOn;
  }

  @NonNull
  public static ViewOnOffSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil. Only the deprecated overload accepts a
    // specific one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * DataBinding library to pass DataBindingComponent from one inflate call to another.
   */
  @Deprecated
  @NonNull
  public static ViewOnOffSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Even when attachToRoot is false, a non-null root still supplies layout params.
    return ViewDataBinding.<ViewOnOffSwitchBinding>inflateInternal(inflater, R.layout.view_on_off_switch, root, attachToRoot, component);
  }

  @NonNull
  public static ViewOnOffSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * DataBinding library to pass DataBindingComponent from one inflate call to another.
   */
  @Deprecated
  @NonNull
  public static ViewOnOffSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root has no layout params from a container.
    return ViewDataBinding.<ViewOnOffSwitchBinding>inflateInternal(inflater, R.layout.view_on_off_switch, null, false, component);
  }

  @NonNull
  public static ViewOnOffSwitchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * DataBinding library to pass DataBindingComponent from one inflate call to another.
   */
  @Deprecated
  @NonNull
  public static ViewOnOffSwitchBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of view_on_off_switch, since the layout id selects the binding
    // class.
    return (ViewOnOffSwitchBinding)bind(component, view, R.layout.view_on_off_switch);
  }
}

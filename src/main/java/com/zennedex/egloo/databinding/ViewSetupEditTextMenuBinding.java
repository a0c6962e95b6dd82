package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennedex.egloo.R;

/**
 * Base binding for R.layout.view_setup_edit_text_menu: a label and its edit text. Both fields are
 * set once and are never null.
 */
public abstract class ViewSetupEditTextMenuBinding extends ViewDataBinding {
  @NonNull
  public final EditText etText;

  @NonNull
  public final TextView tvLabel;

  /**
   * Arguments must follow field order, edit text first and then label, to match the subclass.
   */
  protected ViewSetupEditTextMenuBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etText, TextView tvLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etText = etText;
    this.tvLabel = tvLabel;
  }

  @NonNull
  public static ViewSetupEditTextMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil. Only the deprecated overload accepts a
    // different one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * DataBinding library to pass DataBindingComponent from one inflate call to another.
   */
  @Deprecated
  @NonNull
  public static ViewSetupEditTextMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Even when attachToRoot is false, a non-null root still supplies layout params.
    return ViewDataBinding.<ViewSetupEditTextMenuBinding>inflateInternal(inflater, R.layout.view_setup_edit_text_menu, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSetupEditTextMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * DataBinding library to pass DataBindingComponent from one inflate call to another.
   */
  @Deprecated
  @NonNull
  public static ViewSetupEditTextMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root has no container layout params.
    return ViewDataBinding.<ViewSetupEditTextMenuBinding>inflateInternal(inflater, R.layout.view_setup_edit_text_menu, null, false, component);
  }

  @NonNull
  public static ViewSetupEditTextMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * DataBinding library to pass DataBindingComponent from one inflate call to another.
   */
  @Deprecated
  @NonNull
  public static ViewSetupEditTextMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of view_setup_edit_text_menu, because the layout id selects which
    // binding class is created.
    return (ViewSetupEditTextMenuBinding)bind(component, view, R.layout.view_setup_edit_text_menu);
  }
}

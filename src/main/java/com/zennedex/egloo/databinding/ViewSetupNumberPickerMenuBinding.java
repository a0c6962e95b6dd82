/*
 * Gives typed access to a number picker row in the setup screens: a left and a right image button,
 * a label and a value text. It either inflates the number picker layout or binds a view already
 * inflated from it. Calls without a component get DataBindingUtil's default component and are
 * passed on to the component-taking overloads, which hold the only references to the layout
 * resource. The binding only exposes these views; it does not wire clicks or text.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennedex.egloo.R;

public abstract class ViewSetupNumberPickerMenuBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton iBtnLeft;

  @NonNull
  public final ImageButton iBtnRight;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvValue;

  /**
   * All four views are assigned once here and cannot be replaced later, so callers can keep
   * references to them safely across rebinds of the same instance.
   */
  protected ViewSetupNumberPickerMenuBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton iBtnLeft, ImageButton iBtnRight, TextView tvLabel,
      TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iBtnLeft = iBtnLeft;
    this.iBtnRight = iBtnRight;
    this.tvLabel = tvLabel;
    this.tvValue = tvValue;
  }

  @NonNull
  public static ViewSetupNumberPickerMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's root and attach flag and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSetupNumberPickerMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is typed by the explicit generic argument, so no cast is needed here.
    return ViewDataBinding.<ViewSetupNumberPickerMenuBinding>inflateInternal(inflater, R.layout.view_setup_number_picker_menu, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSetupNumberPickerMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSetupNumberPickerMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false yields a detached hierarchy that the caller must add to a
    // parent itself.
    return ViewDataBinding.<ViewSetupNumberPickerMenuBinding>inflateInternal(inflater, R.layout.view_setup_number_picker_menu, null, false, component);
  }

  public static ViewSetupNumberPickerMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSetupNumberPickerMenuBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast fails with ClassCastException if the returned binding is not of this type.
    return (ViewSetupNumberPickerMenuBinding)bind(component, view, R.layout.view_setup_number_picker_menu);
  }
}

/*
 * Declares the data-binding holder for the dialog_device_add_menu layout, exposing two buttons,
 * two checkboxes, a content LinearLayout and a title. Every inflate and bind overload ends in
 * ViewDataBinding's static helpers, keyed by the layout id, and those return the binding instance.
 * Overloads without a component argument supply DataBindingUtil.getDefaultComponent(). Being
 * abstract, the class cannot be instantiated itself.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennedex.egloo.R;

public abstract class DialogDeviceAddMenuBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final CheckBox chkCamera;

  @NonNull
  public final CheckBox chkDoorbell;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Protected, so only subclasses call it. The superclass stores the component, root and local
   * field count, and the six views are kept exactly as passed, with no checks here.
   */
  protected DialogDeviceAddMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnOk, CheckBox chkCamera, CheckBox chkDoorbell,
      LinearLayout llContent, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.chkCamera = chkCamera;
    this.chkDoorbell = chkDoorbell;
    this.llContent = llContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogDeviceAddMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the component overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDeviceAddMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_device_add_menu with root as parent, attaches only
    // if attachToRoot is true, and returns the binding for the new view.
    return ViewDataBinding.<DialogDeviceAddMenuBinding>inflateInternal(inflater, R.layout.dialog_device_add_menu, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDeviceAddMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDeviceAddMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the new root is left detached.
    return ViewDataBinding.<DialogDeviceAddMenuBinding>inflateInternal(inflater, R.layout.dialog_device_add_menu, null, false, component);
  }

  public static DialogDeviceAddMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDeviceAddMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The library binds the existing view against this layout id, and the cast narrows its general
    // ViewDataBinding result to this type.
    return (DialogDeviceAddMenuBinding)bind(component, view, R.layout.dialog_device_add_menu);
  }
}

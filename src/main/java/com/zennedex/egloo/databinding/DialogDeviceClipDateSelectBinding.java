/*
 * Declares the data-binding holder for the dialog_device_clip_date_select layout: two buttons, a
 * content LinearLayout, a NumberPicker and a title TextView. Inflation and binding both go through
 * ViewDataBinding's static helpers, keyed by the layout id, which return the binding instance. The
 * overloads without a component fill in DataBindingUtil.getDefaultComponent(). The overloads that
 * take a component are deprecated.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennedex.egloo.R;

public abstract class DialogDeviceClipDateSelectBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final NumberPicker npDate;

  @NonNull
  public final TextView tvTitle;

  protected DialogDeviceClipDateSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnCancel, Button btnOk, LinearLayout llContent,
      NumberPicker npDate, TextView tvTitle) {
    // The superclass keeps the component, root and local field count; the five views are stored as
    // passed.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.llContent = llContent;
    this.npDate = npDate;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogDeviceClipDateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so that the four-argument form does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDeviceClipDateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; the layout is attached to it only when attachToRoot is true.
    return ViewDataBinding.<DialogDeviceClipDateSelectBinding>inflateInternal(inflater, R.layout.dialog_device_clip_date_select, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDeviceClipDateSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDeviceClipDateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, but with no parent and no attaching.
    return ViewDataBinding.<DialogDeviceClipDateSelectBinding>inflateInternal(inflater, R.layout.dialog_device_clip_date_select, null, false, component);
  }

  public static DialogDeviceClipDateSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDeviceClipDateSelectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind returns a general ViewDataBinding, which this cast narrows to this type.
    return (DialogDeviceClipDateSelectBinding)bind(component, view, R.layout.dialog_device_clip_date_select);
  }
}

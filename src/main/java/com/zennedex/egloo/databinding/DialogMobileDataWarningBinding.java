/*
 * Declares a data-binding class for R.layout.dialog_mobile_data_warning with two Buttons, a
 * CheckBox, a LinearLayout and two TextViews. The class is abstract and extends ViewDataBinding,
 * so each inflate and bind call goes through ViewDataBinding's static helpers, which build the
 * instance for this layout. The overloads without a component fetch
 * DataBindingUtil.getDefaultComponent and forward to the deprecated ones that take it.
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

public abstract class DialogMobileDataWarningBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final CheckBox chkDoNotShowAgain;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the six view references as given. The base class receives the component, root and local
   * field count.
   */
  protected DialogMobileDataWarningBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnOk, CheckBox chkDoNotShowAgain, LinearLayout llContent,
      TextView tvMessage, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.chkDoNotShowAgain = chkDoNotShowAgain;
    this.llContent = llContent;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogMobileDataWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed straight through to inflateInternal rather than handled by an addView
    // here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMobileDataWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMobileDataWarningBinding>inflateInternal(inflater, R.layout.dialog_mobile_data_warning, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMobileDataWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMobileDataWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogMobileDataWarningBinding>inflateInternal(inflater, R.layout.dialog_mobile_data_warning, null, false, component);
  }

  public static DialogMobileDataWarningBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMobileDataWarningBinding bind(@NonNull View view, @Nullable Object component) {
    // The unqualified bind(component, view, layoutId) resolves to ViewDataBinding's static method,
    // and its ViewDataBinding result is cast to this type.
    return (DialogMobileDataWarningBinding)bind(component, view, R.layout.dialog_mobile_data_warning);
  }
}

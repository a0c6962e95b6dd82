/*
 * Declares the data-binding holder for the dialog_direct_mode_warning layout, with two buttons, a
 * checkbox, a content LinearLayout and two TextViews. Every view field is declared @Nullable, so
 * code that reads them must handle null. The inflate and bind overloads route to ViewDataBinding
 * helpers keyed by the layout id. The default component is supplied when none is passed.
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

public abstract class DialogDirectModeWarningBinding extends ViewDataBinding {
  /**
   * Nullable like every view field in this class, so check it before use, for example before
   * setting a click listener.
   */
  @Nullable
  public final Button btnCancel;

  @Nullable
  public final Button btnOk;

  @Nullable
  public final CheckBox chkDoNotShowAgain;

  @Nullable
  public final LinearLayout llContent;

  @Nullable
  public final TextView tvMessage;

  @Nullable
  public final TextView tvTitle;

  protected DialogDirectModeWarningBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnCancel, Button btnOk, CheckBox chkDoNotShowAgain,
      LinearLayout llContent, TextView tvMessage, TextView tvTitle) {
    // The superclass stores the component, root and local field count. The six views are assigned
    // as passed, null included.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.chkDoNotShowAgain = chkDoNotShowAgain;
    this.llContent = llContent;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogDirectModeWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDirectModeWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout with root as parent and attaches it only if attachToRoot is true.
    return ViewDataBinding.<DialogDirectModeWarningBinding>inflateInternal(inflater, R.layout.dialog_direct_mode_warning, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDirectModeWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDirectModeWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the inflated root is left detached.
    return ViewDataBinding.<DialogDirectModeWarningBinding>inflateInternal(inflater, R.layout.dialog_direct_mode_warning, null, false, component);
  }

  public static DialogDirectModeWarningBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDirectModeWarningBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the existing view against this layout id; the cast narrows the library's result to
    // this type.
    return (DialogDirectModeWarningBinding)bind(component, view, R.layout.dialog_direct_mode_warning);
  }
}

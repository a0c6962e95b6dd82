/*
 * Abstract binding for the screen that answers an access request. It exposes the approve button,
 * the name field, the toolbar and the message text as final fields. It exposes the vm variable
 * through getVm and an abstract setVm. The Impl subclass supplies the views and wires them to vm.
 */
package com.zennedex.egloo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennedex.egloo.revision.app.security.AppSecurityAllowSubViewModel;

/**
 * Data-binding holder for activity_app_security_allow_sub: the toolbar, the request's message, the
 * name field and the approve button, with the screen's view model as vm.
 */
public abstract class ActivityAppSecurityAllowSubBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAllowSub;

  @NonNull
  public final EditText etName;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvMessage;

  @Bindable
  protected AppSecurityAllowSubViewModel mVm;

  protected ActivityAppSecurityAllowSubBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAllowSub, EditText etName, Toolbar toolBar, TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAllowSub = btnAllowSub;
    this.etName = etName;
    this.toolBar = toolBar;
    this.tvMessage = tvMessage;
  }

  public abstract void setVm(@Nullable AppSecurityAllowSubViewModel vm);

  @Nullable
  public AppSecurityAllowSubViewModel getVm() {
    return mVm;
  }
}

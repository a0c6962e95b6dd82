package com.zennedex.egloo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennedex.egloo.revision.app.security.AppSecurityAllowSubViewModel;

/**
 * Data-binding holder for activity_app_security_allow_sub: the toolbar, with the screen's view model as vm.
 */
public abstract class ActivityAppSecurityAllowSubBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolBar;

  @Bindable
  protected AppSecurityAllowSubViewModel mVm;

  protected ActivityAppSecurityAllowSubBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolBar = toolBar;
  }

  public abstract void setVm(@Nullable AppSecurityAllowSubViewModel vm);

  @Nullable
  public AppSecurityAllowSubViewModel getVm() {
    return mVm;
  }
}

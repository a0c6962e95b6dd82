/*
 * Abstract binding for the about screen, holding its toolbar and the vm variable; the Impl
 * subclass supplies the toolbar from the inflated layout and implements setVm.
 */
package com.zennedex.egloo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennedex.egloo.revision.app.about.AppAboutViewModel;

/**
 * Data-binding holder for activity_app_about: the toolbar, with the screen's view model as vm.
 */
public abstract class ActivityAppAboutBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolBar;

  @Bindable
  protected AppAboutViewModel mVm;

  protected ActivityAppAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolBar = toolBar;
  }

  public abstract void setVm(@Nullable AppAboutViewModel vm);

  @Nullable
  public AppAboutViewModel getVm() {
    return mVm;
  }
}

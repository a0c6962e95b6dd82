/*
 * Declares the data-binding holder for the terms viewer screen: the toolbar, its title and the web
 * view, plus a vm slot for TermsViewerViewModel that the layout's expressions read. The class is
 * abstract, so setVm and the work of updating the views come from a subclass. Every factory method
 * ends in ViewDataBinding.inflateInternal or the base-class bind with this layout id. The
 * overloads that take no component argument fill in DataBindingUtil.getDefaultComponent().
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennedex.egloo.R;
import com.zennedex.egloo.revision.viewmodel.signup.TermsViewerViewModel;

public abstract class ActivityTermsViewerBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView toolBarTitle;

  @NonNull
  public final WebView wbTerm;

  @Bindable
  protected TermsViewerViewModel mVm;

  /**
   * _localFieldCount tells the base class how many observable fields the bindings track; the
   * implementation passes 2 for its two LiveData.
   */
  protected ActivityTermsViewerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolBar, TextView toolBarTitle, WebView wbTerm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolBar = toolBar;
    this.toolBarTitle = toolBarTitle;
    this.wbTerm = wbTerm;
  }

  public abstract void setVm(@Nullable TermsViewerViewModel vm);

  @Nullable
  public TermsViewerViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityTermsViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTermsViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTermsViewerBinding>inflateInternal(inflater, R.layout.activity_terms_viewer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTermsViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTermsViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTermsViewerBinding>inflateInternal(inflater, R.layout.activity_terms_viewer, null, false, component);
  }

  public static ActivityTermsViewerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTermsViewerBinding bind(@NonNull View view, @Nullable Object component) {
    // The base-class bind picks the binding for this layout id and returns it as a
    // ViewDataBinding, so the cast narrows it to this type.
    return (ActivityTermsViewerBinding)bind(component, view, R.layout.activity_terms_viewer);
  }
}

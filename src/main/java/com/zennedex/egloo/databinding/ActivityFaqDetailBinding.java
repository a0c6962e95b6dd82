/*
 * Declares the data-binding base for an FAQ detail screen with a toolbar, its title, a title
 * TextView and a WebView, plus mVm holding the FaqDetailViewModel. Every static inflate and bind
 * overload passes this layout's resource to the base class. That call returns the concrete
 * subclass, which implements setVm.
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
import com.zennedex.egloo.revision.faq.detail.FaqDetailViewModel;

public abstract class ActivityFaqDetailBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView toolBarTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView wbFaq;

  /**
   * Stays null until setVm is called, and is exposed through getVm.
   */
  @Bindable
  protected FaqDetailViewModel mVm;

  /**
   * Stores the views handed over by the concrete subclass; _localFieldCount tells the base class
   * how many observable fields it tracks.
   */
  protected ActivityFaqDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolBar, TextView toolBarTitle, TextView tvTitle, WebView wbFaq) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolBar = toolBar;
    this.toolBarTitle = toolBarTitle;
    this.tvTitle = tvTitle;
    this.wbFaq = wbFaq;
  }

  /**
   * The concrete subclass implements this, so callers can set the model through this type.
   */
  public abstract void setVm(@Nullable FaqDetailViewModel vm);

  @Nullable
  public FaqDetailViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityFaqDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and forwards to the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFaqDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot controls whether the inflated tree is added to root.
    return ViewDataBinding.<ActivityFaqDetailBinding>inflateInternal(inflater, R.layout.activity_faq_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFaqDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and routes through the deprecated two-argument form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFaqDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ActivityFaqDetailBinding>inflateInternal(inflater, R.layout.activity_faq_detail, null, false, component);
  }

  @NonNull
  public static ActivityFaqDetailBinding bind(@NonNull View view) {
    // Binds a tree that has already been inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFaqDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the base bind is cast here, so view must be the root of this layout.
    return (ActivityFaqDetailBinding)bind(component, view, R.layout.activity_faq_detail);
  }
}

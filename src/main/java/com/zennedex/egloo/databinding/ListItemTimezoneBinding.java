package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennedex.egloo.R;

/**
 * Binding for the list_item_timezone layout. The field named root is the layout's LinearLayout.
 * The static factories' root parameter is the parent ViewGroup, not this field.
 */
public abstract class ListItemTimezoneBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvTime;

  protected ListItemTimezoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout root, TextView tvId, TextView tvTime) {
    // _localFieldCount comes from the subclass and counts its observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.tvId = tvId;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ListItemTimezoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. A null root makes attachToRoot irrelevant.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_timezone, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ListItemTimezoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the concrete binding class. Changing it breaks the cast to
    // ListItemTimezoneBinding.
    return ViewDataBinding.<ListItemTimezoneBinding>inflateInternal(inflater, R.layout.list_item_timezone, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemTimezoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_timezone, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ListItemTimezoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach. The caller adds the view.
    return ViewDataBinding.<ListItemTimezoneBinding>inflateInternal(inflater, R.layout.list_item_timezone, null, false, component);
  }

  public static ListItemTimezoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ListItemTimezoneBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of list_item_timezone. A view already bound returns its existing
    // binding.
    return (ListItemTimezoneBinding)bind(component, view, R.layout.list_item_timezone);
  }
}

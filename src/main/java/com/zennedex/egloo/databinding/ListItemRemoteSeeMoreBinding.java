/*
 * Gives typed access to the single title text view of the list_item_remote_see_more layout through
 * the data binding library. Callers obtain the abstract class only through the static overloads.
 * Each one hands the layout id to ViewDataBinding, which inflates or binds the view tree and
 * returns the binding as this type. Component-free overloads use DataBindingUtil's default
 * component; the deprecated ones take the caller's.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennedex.egloo.R;

public abstract class ListItemRemoteSeeMoreBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  /**
   * ViewDataBinding records the component, root and local field count before tvTitle is kept.
   */
  protected ListItemRemoteSeeMoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ListItemRemoteSeeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemRemoteSeeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemRemoteSeeMoreBinding>inflateInternal(inflater, R.layout.list_item_remote_see_more, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemRemoteSeeMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemRemoteSeeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no parent-based layout params are made and the caller must
    // attach the root itself.
    return ViewDataBinding.<ListItemRemoteSeeMoreBinding>inflateInternal(inflater, R.layout.list_item_remote_see_more, null, false, component);
  }

  public static ListItemRemoteSeeMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemRemoteSeeMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout.
    return (ListItemRemoteSeeMoreBinding)bind(component, view, R.layout.list_item_remote_see_more);
  }
}

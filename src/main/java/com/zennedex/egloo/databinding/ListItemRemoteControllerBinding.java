/*
 * Exposes the delete and rename buttons, the CardView holding them, the icon and the title of the
 * list_item_remote_controller layout through the data binding library. Because the class is
 * abstract, callers obtain it only from the static overloads. Each overload passes the layout id
 * to ViewDataBinding, which inflates or binds the views and returns the binding as this type.
 * Overloads without a component use DataBindingUtil's default component; the deprecated ones take
 * one from the caller.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennedex.egloo.R;

public abstract class ListItemRemoteControllerBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnDelete;

  @NonNull
  public final ImageButton btnRename;

  @NonNull
  public final CardView clBtnGroup;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  /**
   * ViewDataBinding stores the component, root and local field count first; the five child views
   * are then kept as given.
   */
  protected ListItemRemoteControllerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnDelete, ImageButton btnRename, CardView clBtnGroup,
      ImageView ivIcon, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.btnRename = btnRename;
    this.clBtnGroup = clBtnGroup;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ListItemRemoteControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemRemoteControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root contributes only layout params, and the returned binding's
    // root is the inflated item rather than root.
    return ViewDataBinding.<ListItemRemoteControllerBinding>inflateInternal(inflater, R.layout.list_item_remote_controller, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemRemoteControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemRemoteControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the caller must add the returned root to a hierarchy before it is
    // shown.
    return ViewDataBinding.<ListItemRemoteControllerBinding>inflateInternal(inflater, R.layout.list_item_remote_controller, null, false, component);
  }

  public static ListItemRemoteControllerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemRemoteControllerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ListItemRemoteControllerBinding)bind(component, view, R.layout.list_item_remote_controller);
  }
}

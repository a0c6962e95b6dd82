/*
 * Exposes the plus button with its container, the code container, the edit and icon images, and
 * the code text of the list_item_remote_diy layout through the data binding library. The class is
 * abstract. Every inflate and bind overload forwards the layout id to ViewDataBinding, which
 * builds or binds the view tree and returns the binding as this type. Overloads without a
 * component fall back to DataBindingUtil's default component, and the deprecated ones accept an
 * explicit component.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennedex.egloo.R;

public abstract class ListItemRemoteDiyBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnPlusBg;

  @NonNull
  public final ConstraintLayout clBtnPlus;

  @NonNull
  public final ConstraintLayout clIrCode;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvIrCode;

  /**
   * After ViewDataBinding records the component, root and local field count, the six child views
   * are kept as passed.
   */
  protected ListItemRemoteDiyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnPlusBg, ConstraintLayout clBtnPlus, ConstraintLayout clIrCode,
      ImageView ivEdit, ImageView ivIcon, TextView tvIrCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPlusBg = btnPlusBg;
    this.clBtnPlus = clBtnPlus;
    this.clIrCode = clIrCode;
    this.ivEdit = ivEdit;
    this.ivIcon = ivIcon;
    this.tvIrCode = tvIrCode;
  }

  @NonNull
  public static ListItemRemoteDiyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemRemoteDiyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; when attachToRoot is false it is used only for layout params and the item
    // is not added to it.
    return ViewDataBinding.<ListItemRemoteDiyBinding>inflateInternal(inflater, R.layout.list_item_remote_diy, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemRemoteDiyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemRemoteDiyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemRemoteDiyBinding>inflateInternal(inflater, R.layout.list_item_remote_diy, null, false, component);
  }

  public static ListItemRemoteDiyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemRemoteDiyBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view from this layout by its layout id instead of inflating a new tree.
    return (ListItemRemoteDiyBinding)bind(component, view, R.layout.list_item_remote_diy);
  }
}

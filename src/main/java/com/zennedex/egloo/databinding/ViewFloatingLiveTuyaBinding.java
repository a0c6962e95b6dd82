package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennedex.egloo.R;
import com.tuya.smart.camera.middleware.widget.TuyaCameraView;

/**
 * Base binding for R.layout.view_floating_live_tuya. Each public field is a view with an id in
 * that layout. Fields are set once in the constructor and are never null.
 */
public abstract class ViewFloatingLiveTuyaBinding extends ViewDataBinding {
  @NonNull
  public final Button btnStayConnectionNo;

  @NonNull
  public final Button btnStayConnectionYes;

  @NonNull
  public final FrameLayout flLive;

  @NonNull
  public final ImageButton ibtnClose;

  @NonNull
  public final LinearLayout llAutoDisconnect;

  @NonNull
  public final LinearLayout llTopBar;

  @NonNull
  public final TuyaCameraView monitor;

  @NonNull
  public final ProgressBar pbLive;

  @NonNull
  public final TextView tvAutoDisconnect;

  @NonNull
  public final TextView tvCamName;

  /**
   * Parameter order must match the casts in the subclass constructor. Swapping two views of the
   * same type puts the wrong view in a field with no error. Swapping views of different types
   * fails the cast at construction.
   */
  protected ViewFloatingLiveTuyaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnStayConnectionNo, Button btnStayConnectionYes, FrameLayout flLive,
      ImageButton ibtnClose, LinearLayout llAutoDisconnect, LinearLayout llTopBar,
      TuyaCameraView monitor, ProgressBar pbLive, TextView tvAutoDisconnect, TextView tvCamName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStayConnectionNo = btnStayConnectionNo;
    this.btnStayConnectionYes = btnStayConnectionYes;
    this.flLive = flLive;
    this.ibtnClose = ibtnClose;
    this.llAutoDisconnect = llAutoDisconnect;
    this.llTopBar = llTopBar;
    this.monitor = monitor;
    this.pbLive = pbLive;
    this.tvAutoDisconnect = tvAutoDisconnect;
    this.tvCamName = tvCamName;
  }

  @NonNull
  public static ViewFloatingLiveTuyaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil. A different component can only be passed
    // through the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * DataBinding library to pass DataBindingComponent from one inflate call to another.
   */
  @Deprecated
  @NonNull
  public static ViewFloatingLiveTuyaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Even when attachToRoot is false, a non-null root still gives the inflated view its layout
    // params.
    return ViewDataBinding.<ViewFloatingLiveTuyaBinding>inflateInternal(inflater, R.layout.view_floating_live_tuya, root, attachToRoot, component);
  }

  @NonNull
  public static ViewFloatingLiveTuyaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * DataBinding library to pass DataBindingComponent from one inflate call to another.
   */
  @Deprecated
  @NonNull
  public static ViewFloatingLiveTuyaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view gets no layout params from a container until
    // someone adds it to one.
    return ViewDataBinding.<ViewFloatingLiveTuyaBinding>inflateInternal(inflater, R.layout.view_floating_live_tuya, null, false, component);
  }

  @NonNull
  public static ViewFloatingLiveTuyaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * DataBinding library to pass DataBindingComponent from one inflate call to another.
   */
  @Deprecated
  @NonNull
  public static ViewFloatingLiveTuyaBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of view_floating_live_tuya, because the layout id decides which
    // binding class is created.
    return (ViewFloatingLiveTuyaBinding)bind(component, view, R.layout.view_floating_live_tuya);
  }
}

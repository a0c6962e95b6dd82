/*
 * Holds typed references to the sixteen views of the list_item_remote_timer_list layout and offers
 * static factories that inflate or bind that layout through the data binding library. Each
 * overload without a component argument fills in DataBindingUtil.getDefaultComponent() and
 * forwards to the overload that takes one. That overload calls ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the layout resource id. The class is abstract, so a subclass such as
 * ListItemRemoteTimerListBindingImpl looks up the views and passes them to the protected
 * constructor in its fixed parameter order.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennedex.egloo.R;

public abstract class ListItemRemoteTimerListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flDate;

  @NonNull
  public final ImageButton iBtnCopy;

  @NonNull
  public final ImageButton iBtnDelete;

  @NonNull
  public final LinearLayout llLoops;

  @NonNull
  public final Switch swStatus;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHalfDayOfDay;

  @NonNull
  public final TextView tvLoopFri;

  @NonNull
  public final TextView tvLoopMon;

  @NonNull
  public final TextView tvLoopSat;

  @NonNull
  public final TextView tvLoopSun;

  @NonNull
  public final TextView tvLoopThu;

  @NonNull
  public final TextView tvLoopTue;

  @NonNull
  public final TextView tvLoopWed;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * The views are matched by position, so a subclass must pass them in exactly this order.
   * _localFieldCount is the number of observable fields the binding watches, which is 0 in the
   * shown subclass.
   */
  protected ListItemRemoteTimerListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flDate, ImageButton iBtnCopy, ImageButton iBtnDelete,
      LinearLayout llLoops, Switch swStatus, TextView tvDate, TextView tvHalfDayOfDay,
      TextView tvLoopFri, TextView tvLoopMon, TextView tvLoopSat, TextView tvLoopSun,
      TextView tvLoopThu, TextView tvLoopTue, TextView tvLoopWed, TextView tvName, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flDate = flDate;
    this.iBtnCopy = iBtnCopy;
    this.iBtnDelete = iBtnDelete;
    this.llLoops = llLoops;
    this.swStatus = swStatus;
    this.tvDate = tvDate;
    this.tvHalfDayOfDay = tvHalfDayOfDay;
    this.tvLoopFri = tvLoopFri;
    this.tvLoopMon = tvLoopMon;
    this.tvLoopSat = tvLoopSat;
    this.tvLoopSun = tvLoopSun;
    this.tvLoopThu = tvLoopThu;
    this.tvLoopTue = tvLoopTue;
    this.tvLoopWed = tvLoopWed;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  /**
   * The default component is whatever was last set on DataBindingUtil and is null if none was ever
   * set.
   */
  @NonNull
  public static ListItemRemoteTimerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_remote_timer_list, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ListItemRemoteTimerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id chooses which binding class the library builds, so the cast result always
    // matches this layout. attachToRoot is handed to the inflater, so the view is added to root in
    // the same step.
    return ViewDataBinding.<ListItemRemoteTimerListBinding>inflateInternal(inflater, R.layout.list_item_remote_timer_list, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemRemoteTimerListBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so layout params from the layout's root element are not
    // resolved against a parent until the view is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_remote_timer_list, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ListItemRemoteTimerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemRemoteTimerListBinding>inflateInternal(inflater, R.layout.list_item_remote_timer_list, null, false, component);
  }

  public static ListItemRemoteTimerListBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ListItemRemoteTimerListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from list_item_remote_timer_list, because the library picks the binding
    // class by the layout id given here.
    return (ListItemRemoteTimerListBinding)bind(component, view, R.layout.list_item_remote_timer_list);
  }
}

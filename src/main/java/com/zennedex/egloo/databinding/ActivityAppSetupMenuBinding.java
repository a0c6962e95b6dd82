/*
 * Declares typed fields for the views of the activity_app_setup_menu layout and the
 * AppSetupMenuViewModel variable. It also provides static entry points that inflate or bind that
 * layout through ViewDataBinding. The class is abstract: setVm is left to a subclass, and the
 * constructor only stores views that were already looked up. A caller inflates or binds, then
 * passes the view model to setVm. getVm returns whatever was last stored in mVm, which may be
 * null.
 */
package com.zennedex.egloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennedex.egloo.R;
import com.zennedex.egloo.revision.app.setup.menu.AppSetupMenuViewModel;

public abstract class ActivityAppSetupMenuBinding extends ViewDataBinding {
  /**
   * The Group fields are ConstraintLayout Groups. Setting a Group's visibility applies it to every
   * view the Group references, so one call shows or hides several views together.
   */
  @NonNull
  public final Group grDevelop;

  @NonNull
  public final Group grGo4chManual;

  @NonNull
  public final Group grGoDeviceListSetup;

  @NonNull
  public final Group grGoSnapshotSetup;

  @NonNull
  public final Group grGoSystemAppSetup;

  @NonNull
  public final Group grGoSystemSetup;

  /**
   * Each ImageButton and TextView is stored exactly as passed in. This class attaches no click
   * handlers or text to them.
   */
  @NonNull
  public final ImageButton ibtnGo4chManual;

  @NonNull
  public final ImageButton ibtnGoDeviceListSetup;

  @NonNull
  public final ImageButton ibtnGoNotiSetup;

  @NonNull
  public final ImageButton ibtnGoSnapshotSetup;

  @NonNull
  public final ImageButton ibtnGoSystemAppSetup;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView toolBarTitle;

  @NonNull
  public final TextView tvDevelopTitle;

  @NonNull
  public final TextView tvFunctionTitle;

  @NonNull
  public final TextView tvGo4chManual;

  @NonNull
  public final TextView tvGoDeviceListSetup;

  @NonNull
  public final TextView tvGoNotiSetup;

  @NonNull
  public final TextView tvGoSnapshotSetup;

  @NonNull
  public final TextView tvGoSystemAppSetup;

  @NonNull
  public final TextView tvManualTitle;

  @NonNull
  public final TextView tvNotiTitle;

  /**
   * Typed as a plain View, so only base View methods are available without a cast.
   */
  @NonNull
  public final View vDividerGoSnapshotSetup;

  @Bindable
  protected AppSetupMenuViewModel mVm;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks. Each
   * view argument is stored unchanged in the final field of the same name.
   */
  protected ActivityAppSetupMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group grDevelop, Group grGo4chManual, Group grGoDeviceListSetup, Group grGoSnapshotSetup,
      Group grGoSystemAppSetup, Group grGoSystemSetup, ImageButton ibtnGo4chManual,
      ImageButton ibtnGoDeviceListSetup, ImageButton ibtnGoNotiSetup,
      ImageButton ibtnGoSnapshotSetup, ImageButton ibtnGoSystemAppSetup, Toolbar toolBar,
      TextView toolBarTitle, TextView tvDevelopTitle, TextView tvFunctionTitle,
      TextView tvGo4chManual, TextView tvGoDeviceListSetup, TextView tvGoNotiSetup,
      TextView tvGoSnapshotSetup, TextView tvGoSystemAppSetup, TextView tvManualTitle,
      TextView tvNotiTitle, View vDividerGoSnapshotSetup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.grDevelop = grDevelop;
    this.grGo4chManual = grGo4chManual;
    this.grGoDeviceListSetup = grGoDeviceListSetup;
    this.grGoSnapshotSetup = grGoSnapshotSetup;
    this.grGoSystemAppSetup = grGoSystemAppSetup;
    this.grGoSystemSetup = grGoSystemSetup;
    this.ibtnGo4chManual = ibtnGo4chManual;
    this.ibtnGoDeviceListSetup = ibtnGoDeviceListSetup;
    this.ibtnGoNotiSetup = ibtnGoNotiSetup;
    this.ibtnGoSnapshotSetup = ibtnGoSnapshotSetup;
    this.ibtnGoSystemAppSetup = ibtnGoSystemAppSetup;
    this.toolBar = toolBar;
    this.toolBarTitle = toolBarTitle;
    this.tvDevelopTitle = tvDevelopTitle;
    this.tvFunctionTitle = tvFunctionTitle;
    this.tvGo4chManual = tvGo4chManual;
    this.tvGoDeviceListSetup = tvGoDeviceListSetup;
    this.tvGoNotiSetup = tvGoNotiSetup;
    this.tvGoSnapshotSetup = tvGoSnapshotSetup;
    this.tvGoSystemAppSetup = tvGoSystemAppSetup;
    this.tvManualTitle = tvManualTitle;
    this.tvNotiTitle = tvNotiTitle;
    this.vDividerGoSnapshotSetup = vDividerGoSnapshotSetup;
  }

  /**
   * Abstract here, so a view model can only be bound through the concrete instance that inflate or
   * bind returns.
   */
  public abstract void setVm(@Nullable AppSetupMenuViewModel vm);

  @Nullable
  public AppSetupMenuViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityAppSetupMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. The deprecated overload lets a caller pass its own
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAppSetupMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_app_setup_menu into root, attaching it when attachToRoot
    // is true, and returns the binding tied to the inflated view.
    return ViewDataBinding.<ActivityAppSetupMenuBinding>inflateInternal(inflater, R.layout.activity_app_setup_menu, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAppSetupMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the root to a view
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAppSetupMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false explicitly, so no parent is used for inflation and nothing is
    // attached.
    return ViewDataBinding.<ActivityAppSetupMenuBinding>inflateInternal(inflater, R.layout.activity_app_setup_menu, null, false, component);
  }

  public static ActivityAppSetupMenuBinding bind(@NonNull View view) {
    // Falls back to the default component, the same one the non-deprecated inflate overloads use.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAppSetupMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The view must come from activity_app_setup_menu for
    // the cast to this type to succeed.
    return (ActivityAppSetupMenuBinding)bind(component, view, R.layout.activity_app_setup_menu);
  }
}

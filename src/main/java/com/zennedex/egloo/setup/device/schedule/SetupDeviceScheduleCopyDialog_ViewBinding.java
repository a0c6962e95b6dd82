/*
 * Connects the copy dialog's buttons to its click handlers and fills its day-button list, and can
 * undo that wiring later. The one-argument constructor looks views up in the dialog window's decor
 * view, so it only works after the content view is set, as onCreate does before binding. Each
 * lookup is required: a missing id, or a day view that is not a Button, ends in an exception whose
 * text names the member that needed it. Every button gets a debouncing click listener. unbind
 * clears the list field, detaches every listener and may run only once.
 */
package com.zennedex.egloo.setup.device.schedule;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennedex.egloo.R;

public class SetupDeviceScheduleCopyDialog_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here is how a second unbind call is detected.
   */
  private SetupDeviceScheduleCopyDialog target;

  /**
   * Each button view is kept only so unbind can detach its listener later.
   */
  private View btnMonView;

  private View btnTueView;

  private View btnWedView;

  private View btnThuView;

  private View btnFriView;

  private View btnSatView;

  private View btnSunView;

  private View btnCancelView;

  private View btnOkView;

  public SetupDeviceScheduleCopyDialog_ViewBinding(SetupDeviceScheduleCopyDialog target) {
    // getDecorView() is used as the search root, so the layout must already be inflated when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public SetupDeviceScheduleCopyDialog_ViewBinding(final SetupDeviceScheduleCopyDialog target,
      View source) {
    this.target = target;

    View view;
    // The description string is used only in the error message if the view is absent.
    view = Utils.findRequiredView(source, R.id.btn_mon, "method 'onDayOfWeekViewClicked'");
    btnMonView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so one quick double
    // tap does not toggle a day twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDayOfWeekViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tue, "method 'onDayOfWeekViewClicked'");
    btnTueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDayOfWeekViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wed, "method 'onDayOfWeekViewClicked'");
    btnWedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDayOfWeekViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_thu, "method 'onDayOfWeekViewClicked'");
    btnThuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDayOfWeekViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_fri, "method 'onDayOfWeekViewClicked'");
    btnFriView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDayOfWeekViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sat, "method 'onDayOfWeekViewClicked'");
    btnSatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDayOfWeekViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sun, "method 'onDayOfWeekViewClicked'");
    btnSunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDayOfWeekViewClicked(p0);
      }
    });
    // Cancel appears in both handlers' id lists, so its one listener calls both handlers in order:
    // the toggle first, then the dismiss logic.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onDayOfWeekViewClicked' and method 'onOkCancelBtnViewClicked'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDayOfWeekViewClicked(p0);
        target.onOkCancelBtnViewClicked(p0);
      }
    });
    // Same for OK: the view's activated flag flips before the selection is collected and passed to
    // the listener.
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onDayOfWeekViewClicked' and method 'onOkCancelBtnViewClicked'");
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDayOfWeekViewClicked(p0);
        target.onOkCancelBtnViewClicked(p0);
      }
    });

    // The views are passed in Monday-to-Sunday order, which the dialog uses as list indexes.
    // Required lookups throw rather than return null, so the null filter leaves all seven in
    // place. The list is assigned after the listeners are attached.
    target.mBtnDayOfWeeks = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.btn_mon, "field 'mBtnDayOfWeeks'", Button.class), Utils.findRequiredViewAsType(source, R.id.btn_tue, "field 'mBtnDayOfWeeks'", Button.class), Utils.findRequiredViewAsType(source, R.id.btn_wed, "field 'mBtnDayOfWeeks'", Button.class), Utils.findRequiredViewAsType(source, R.id.btn_thu, "field 'mBtnDayOfWeeks'", Button.class), Utils.findRequiredViewAsType(source, R.id.btn_fri, "field 'mBtnDayOfWeeks'", Button.class), Utils.findRequiredViewAsType(source, R.id.btn_sat, "field 'mBtnDayOfWeeks'", Button.class), Utils.findRequiredViewAsType(source, R.id.btn_sun, "field 'mBtnDayOfWeeks'", Button.class));
  }

  @Override
  public void unbind() {
    SetupDeviceScheduleCopyDialog target = this.target;
    // A second unbind throws here instead of failing on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The list is cleared before the listeners are removed. Once they are removed, no click can
    // reach the dialog's handlers while the list is null.
    target.mBtnDayOfWeeks = null;

    btnMonView.setOnClickListener(null);
    btnMonView = null;
    btnTueView.setOnClickListener(null);
    btnTueView = null;
    btnWedView.setOnClickListener(null);
    btnWedView = null;
    btnThuView.setOnClickListener(null);
    btnThuView = null;
    btnFriView.setOnClickListener(null);
    btnFriView = null;
    btnSatView.setOnClickListener(null);
    btnSatView = null;
    btnSunView.setOnClickListener(null);
    btnSunView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}

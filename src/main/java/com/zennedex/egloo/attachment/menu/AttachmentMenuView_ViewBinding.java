/*
 * Connects AttachmentMenuView's annotated fields and click handlers to the views in its layout,
 * and undoes that connection on unbind. The constructor looks up each required view by id under
 * source, casts it and assigns it to the target field. It also installs debounced click listeners
 * on five views that call the matching handler, keeping those views so unbind can remove the
 * listeners. unbind clears the fields and listeners and may succeed only once.
 */
package com.zennedex.egloo.attachment.menu;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennedex.egloo.R;

public class AttachmentMenuView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private AttachmentMenuView target;

  /**
   * These five views are kept only so unbind can remove their listeners. The status, open and
   * close views have no field in the target.
   */
  private View viewBtnAddDoorlock;

  private View viewLlDeleteDoorlock;

  private View viewLlDoorlockStatus;

  private View viewClDoorlockOpen;

  private View viewClDoorlockClose;

  public AttachmentMenuView_ViewBinding(AttachmentMenuView target) {
    // The view itself is the root under which every id is looked up.
    this(target, target);
  }

  public AttachmentMenuView_ViewBinding(final AttachmentMenuView target, View source) {
    this.target = target;

    View view;
    // The quoted description names the field in the error raised when the id is missing or the
    // view has the wrong type.
    target.mLlDoorlockSection = Utils.findRequiredViewAsType(source, R.id.ll_doorlock_section, "field 'mLlDoorlockSection'", LinearLayout.class);
    target.mLlDoorlockEmpty = Utils.findRequiredViewAsType(source, R.id.ll_doorlock_empty, "field 'mLlDoorlockEmpty'", LinearLayout.class);
    // The view is looked up once and then both cast into the field and given the click listener,
    // so both refer to the same view.
    view = Utils.findRequiredView(source, R.id.btn_add_doorlock, "field 'mBtnAddDoorlock' and method 'onBtnAddDoorlockClicked'");
    target.mBtnAddDoorlock = Utils.castView(view, R.id.btn_add_doorlock, "field 'mBtnAddDoorlock'", Button.class);
    viewBtnAddDoorlock = view;
    // The debounced listener drops repeated taps that arrive before the click is handled, so one
    // quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnAddDoorlockClicked();
      }
    });
    target.mLlDoorlockExist = Utils.findRequiredViewAsType(source, R.id.ll_doorlock_exist, "field 'mLlDoorlockExist'", LinearLayout.class);
    target.mTvDoorlockStatus = Utils.findRequiredViewAsType(source, R.id.tv_doorlock_status, "field 'mTvDoorlockStatus'", TextView.class);
    target.mIvDoorlockStatus = Utils.findRequiredViewAsType(source, R.id.iv_doorlock_status, "field 'mIvDoorlockStatus'", ImageView.class);
    target.mIvDoorlockBattery = Utils.findRequiredViewAsType(source, R.id.iv_doorlock_battery, "field 'mIvDoorlockBattery'", ImageView.class);
    target.mClDoorlockBattery = Utils.findRequiredViewAsType(source, R.id.cl_doorlock_battery, "field 'mClDoorlockBattery'", ConstraintLayout.class);
    target.mIvDoorlockQuestion = Utils.findRequiredViewAsType(source, R.id.iv_doorlock_question, "field 'mIvDoorlockQuestion'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_delete_doorlock, "field 'mLlDeleteDoorlock' and method 'onLlDeleteDoorlockClicked'");
    target.mLlDeleteDoorlock = Utils.castView(view, R.id.ll_delete_doorlock, "field 'mLlDeleteDoorlock'", LinearLayout.class);
    viewLlDeleteDoorlock = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlDeleteDoorlockClicked();
      }
    });
    // These three views get only a click listener and are not assigned to any field of the target.
    view = Utils.findRequiredView(source, R.id.ll_doorlock_status, "method 'onTvStatusCheckClicked'");
    viewLlDoorlockStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvStatusCheckClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_doorlock_open, "method 'onTvDoorlockOpenClicked'");
    viewClDoorlockOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvDoorlockOpenClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_doorlock_close, "method 'onTvDoorlockCloseClicked'");
    viewClDoorlockClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvDoorlockCloseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AttachmentMenuView target = this.target;
    // A second unbind throws instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before its fields are cleared, so a failure partway still
    // marks the binding as used.
    this.target = null;

    target.mLlDoorlockSection = null;
    target.mLlDoorlockEmpty = null;
    target.mBtnAddDoorlock = null;
    target.mLlDoorlockExist = null;
    target.mTvDoorlockStatus = null;
    target.mIvDoorlockStatus = null;
    target.mIvDoorlockBattery = null;
    target.mClDoorlockBattery = null;
    target.mIvDoorlockQuestion = null;
    target.mLlDeleteDoorlock = null;

    // Removing each listener drops the anonymous listener that holds the target, and then the kept
    // view reference is cleared too.
    viewBtnAddDoorlock.setOnClickListener(null);
    viewBtnAddDoorlock = null;
    viewLlDeleteDoorlock.setOnClickListener(null);
    viewLlDeleteDoorlock = null;
    viewLlDoorlockStatus.setOnClickListener(null);
    viewLlDoorlockStatus = null;
    viewClDoorlockOpen.setOnClickListener(null);
    viewClDoorlockOpen = null;
    viewClDoorlockClose.setOnClickListener(null);
    viewClDoorlockClose = null;
  }
}

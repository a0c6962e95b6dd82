/*
 * Binds SetupDeviceScheduleActivity's action-bar title, save text view and schedule view into its
 * fields, and routes taps on save and back to onSaveBtnClicked and onBackBtnClicked. unbind
 * releases the fields and listeners once and throws if called again.
 */
package com.zennedex.egloo.setup.device.schedule;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennedex.egloo.R;

public class SetupDeviceScheduleActivity_ViewBinding implements Unbinder {
  private SetupDeviceScheduleActivity target;

  /**
   * Stored so unbind can detach the save listener; the field below does the same for the back
   * button.
   */
  private View tvActionbarEndView;

  private View ibtnActionbarStartView;

  public SetupDeviceScheduleActivity_ViewBinding(SetupDeviceScheduleActivity target) {
    // Searches the whole window decor view, so the bound ids must already be present through
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public SetupDeviceScheduleActivity_ViewBinding(final SetupDeviceScheduleActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvActionbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'mTvActionbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_actionbar_end, "field 'mTvActionbarEnd' and method 'onSaveBtnClicked'");
    target.mTvActionbarEnd = Utils.castView(view, R.id.tv_actionbar_end, "field 'mTvActionbarEnd'", TextView.class);
    tvActionbarEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveBtnClicked();
      }
    });
    target.mCvSetupDeviceSchedule = Utils.findRequiredViewAsType(source, R.id.cv_setup_device_schedule, "field 'mCvSetupDeviceSchedule'", SetupDeviceScheduleView.class);
    // The back button gets only a click handler, with no activity field.
    view = Utils.findRequiredView(source, R.id.ibtn_actionbar_start, "method 'onBackBtnClicked'");
    ibtnActionbarStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SetupDeviceScheduleActivity target = this.target;
    // Guards against a second unbind after the target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvActionbarTitle = null;
    target.mTvActionbarEnd = null;
    target.mCvSetupDeviceSchedule = null;

    // Detaching the listeners stops clicks from reaching the activity after unbind.
    tvActionbarEndView.setOnClickListener(null);
    tvActionbarEndView = null;
    ibtnActionbarStartView.setOnClickListener(null);
    ibtnActionbarStartView = null;
  }
}

/*
 * Connects the dialog's annotated view fields and click handlers to the views in its layout, and
 * disconnects them again. The one-argument constructor searches under the dialog window's decor
 * view, so it only works after the content view has been set. The two-argument constructor does
 * the lookups, keeps each clickable view, and attaches a listener that forwards the click to the
 * matching dialog method. unbind clears the dialog's view fields and those listeners, and it may
 * be called only once.
 */
package com.zennedex.egloo.setup.device.schedule;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennedex.egloo.R;

public class SetupDeviceScheduleAddDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private SetupDeviceScheduleAddDialog target;

    /**
     * These views carry click listeners and are kept so unbind can detach them.
     */
    private View view2131361955;
    private View view2131361954;
    private View view2131361988;
    private View view2131361987;
    private View view2131361956;
    private View view2131361986;

    /**
     * The window's decor view is the root that every lookup searches.
     */
    public SetupDeviceScheduleAddDialog_ViewBinding(SetupDeviceScheduleAddDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public SetupDeviceScheduleAddDialog_ViewBinding(final SetupDeviceScheduleAddDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails, with the quoted description, when the id is missing from
        // the layout or the view has the wrong type.
        target.mTvCamMode = Utils.findRequiredViewAsType(source, R.id.tv_cam_mode, "field 'mTvCamMode'", TextView.class);
        target.mLlCamMode = Utils.findRequiredViewAsType(source, R.id.ll_cam_mode, "field 'mLlCamMode'", LinearLayout.class);
        target.mTvRecMode = Utils.findRequiredViewAsType(source, R.id.tv_rec_mode, "field 'mTvRecMode'", TextView.class);
        target.mLlRecMode = Utils.findRequiredViewAsType(source, R.id.ll_rec_mode, "field 'mLlRecMode'", LinearLayout.class);
        target.mTvSleepMode = Utils.findRequiredViewAsType(source, R.id.tv_sleep_mode, "field 'mTvSleepMode'", TextView.class);
        target.mLlSleepMode = Utils.findRequiredViewAsType(source, R.id.ll_sleep_mode, "field 'mLlSleepMode'", LinearLayout.class);
        // One lookup serves two purposes: the cast result fills the field, and the same view gets
        // the click handler.
        view = Utils.findRequiredView(source, R.id.btn_cam_mode_on, "field 'mBtnCamModeOn' and method 'onCamModeBtnViewClicked'");
        target.mBtnCamModeOn = Utils.castView(view, R.id.btn_cam_mode_on, "field 'mBtnCamModeOn'", Button.class);
        view2131361955 = view;
        // DebouncingOnClickListener drops rapid repeat clicks before they reach the dialog method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCamModeBtnViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cam_mode_off, "field 'mBtnCamModeOff' and method 'onCamModeBtnViewClicked'");
        target.mBtnCamModeOff = Utils.castView(view, R.id.btn_cam_mode_off, "field 'mBtnCamModeOff'", Button.class);
        view2131361954 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCamModeBtnViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_rec_mode_on, "field 'mBtnRecModeOn' and method 'onRecModeBtnViewClicked'");
        target.mBtnRecModeOn = Utils.castView(view, R.id.btn_rec_mode_on, "field 'mBtnRecModeOn'", Button.class);
        view2131361988 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRecModeBtnViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_rec_mode_off, "field 'mBtnRecModeOff' and method 'onRecModeBtnViewClicked'");
        target.mBtnRecModeOff = Utils.castView(view, R.id.btn_rec_mode_off, "field 'mBtnRecModeOff'", Button.class);
        view2131361987 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRecModeBtnViewClicked(p0);
            }
        });
        // The sleep buttons and the spinners are bound as fields only; the dialog sets their state
        // and listeners in code.
        target.mBtnSleepModeOn = Utils.findRequiredViewAsType(source, R.id.btn_sleep_mode_on, "field 'mBtnSleepModeOn'", Button.class);
        target.mBtnSleepModeOff = Utils.findRequiredViewAsType(source, R.id.btn_sleep_mode_off, "field 'mBtnSleepModeOff'", Button.class);
        target.mSpStartHour = Utils.findRequiredViewAsType(source, R.id.sp_start_hour, "field 'mSpStartHour'", Spinner.class);
        target.mSpStartMin = Utils.findRequiredViewAsType(source, R.id.sp_start_min, "field 'mSpStartMin'", Spinner.class);
        target.mSpEndHour = Utils.findRequiredViewAsType(source, R.id.sp_end_hour, "field 'mSpEndHour'", Spinner.class);
        target.mSpEndMin = Utils.findRequiredViewAsType(source, R.id.sp_end_min, "field 'mSpEndMin'", Spinner.class);
        // Cancel and OK get click handlers but no fields, because the dialog tells them apart by
        // view id.
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onBottomBarBtnViewClicked'");
        view2131361956 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBottomBarBtnViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onBottomBarBtnViewClicked'");
        view2131361986 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBottomBarBtnViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SetupDeviceScheduleAddDialog target = this.target;
        // A second call throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvCamMode = null;
        target.mLlCamMode = null;
        target.mTvRecMode = null;
        target.mLlRecMode = null;
        target.mTvSleepMode = null;
        target.mLlSleepMode = null;
        target.mBtnCamModeOn = null;
        target.mBtnCamModeOff = null;
        target.mBtnRecModeOn = null;
        target.mBtnRecModeOff = null;
        target.mBtnSleepModeOn = null;
        target.mBtnSleepModeOff = null;
        target.mSpStartHour = null;
        target.mSpStartMin = null;
        target.mSpEndHour = null;
        target.mSpEndMin = null;

        view2131361955.setOnClickListener(null);
        view2131361955 = null;
        view2131361954.setOnClickListener(null);
        view2131361954 = null;
        view2131361988.setOnClickListener(null);
        view2131361988 = null;
        view2131361987.setOnClickListener(null);
        view2131361987 = null;
        view2131361956.setOnClickListener(null);
        view2131361956 = null;
        view2131361986.setOnClickListener(null);
        view2131361986 = null;
    }
}

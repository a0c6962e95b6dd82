/*
 * Looks up the child views of a SetupDeviceScheduleView by id, stores them in its fields, and
 * makes each of the seven Monday-to-Sunday row layouts call its onScheduleViewClicked. The
 * constructor does every lookup up front and throws if any required view is missing, so a bound
 * target has every field set. The row views are also kept in private fields so that unbind can
 * detach their listeners. Unbind then clears every field the constructor set, and it can run only
 * once per binding.
 */
package com.zennedex.egloo.setup.device.schedule;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennedex.egloo.R;

public class SetupDeviceScheduleView_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value here is how unbind detects a
     * second call.
     */
    private SetupDeviceScheduleView target;
    /**
     * These seven fields hold the day rows that received click listeners, Monday to Sunday; they
     * are kept only so unbind can remove those listeners.
     */
    private View view7f0a02a1;
    private View view7f0a02bf;
    private View view7f0a02c1;
    private View view7f0a02bb;
    private View view7f0a029a;
    private View view7f0a02ac;
    private View view7f0a02b6;

    /**
     * Uses the target itself as the root to search, which suits a target that is a View holding
     * its own layout.
     */
    public SetupDeviceScheduleView_ViewBinding(SetupDeviceScheduleView target) {
        this(target, target);
    }

    public SetupDeviceScheduleView_ViewBinding(final SetupDeviceScheduleView target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is not found under source or the view is not of the given
        // class; the quoted text names the field in that error message.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
        target.mLlTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'mLlTitle'", LinearLayout.class);
        // Fetched as a plain View with no class check, so any view type under this id is accepted.
        target.mVTitleDivider = Utils.findRequiredView(source, R.id.v_title_divider, "field 'mVTitleDivider'");
        target.mLlSwitch = Utils.findRequiredViewAsType(source, R.id.ll_switch, "field 'mLlSwitch'", LinearLayout.class);
        target.mLlMotion = Utils.findRequiredViewAsType(source, R.id.ll_motion, "field 'mLlMotion'", LinearLayout.class);
        target.mLlSound = Utils.findRequiredViewAsType(source, R.id.ll_sound, "field 'mLlSound'", LinearLayout.class);
        target.mLlDoorbell = Utils.findRequiredViewAsType(source, R.id.ll_doorbell, "field 'mLlDoorbell'", LinearLayout.class);
        target.mSwitchMotionOn = Utils.findRequiredViewAsType(source, R.id.switch_motion_on, "field 'mSwitchMotionOn'", SwitchCompat.class);
        target.mSwitchSoundOn = Utils.findRequiredViewAsType(source, R.id.switch_sound_on, "field 'mSwitchSoundOn'", SwitchCompat.class);
        target.mSwitchDoorbellOn = Utils.findRequiredViewAsType(source, R.id.switch_doorbell_on, "field 'mSwitchDoorbellOn'", SwitchCompat.class);
        target.eventDivider = Utils.findRequiredView(source, R.id.eventDivider, "field 'eventDivider'");
        target.mTvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'mTvSelect'", TextView.class);
        target.mLvSelectSchedule = Utils.findRequiredViewAsType(source, R.id.lv_select_schedule, "field 'mLvSelectSchedule'", ListView.class);
        // Here the quoted text names the handler method, for the error raised when ll_mon is
        // missing.
        view = Utils.findRequiredView(source, R.id.ll_mon, "method 'onScheduleViewClicked'");
        view7f0a02a1 = view;
        // The debouncing listener drops further clicks until its re-enable runs on the main
        // thread, so a fast double tap reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All seven rows share this one handler, which receives the clicked row and must
                // tell the days apart from that view.
                target.onScheduleViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_tue, "method 'onScheduleViewClicked'");
        view7f0a02bf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onScheduleViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_wed, "method 'onScheduleViewClicked'");
        view7f0a02c1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onScheduleViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_thu, "method 'onScheduleViewClicked'");
        view7f0a02bb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onScheduleViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_fri, "method 'onScheduleViewClicked'");
        view7f0a029a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onScheduleViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sat, "method 'onScheduleViewClicked'");
        view7f0a02ac = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onScheduleViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sun, "method 'onScheduleViewClicked'");
        view7f0a02b6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onScheduleViewClicked(clickedView);
            }
        });
        // Lookups are passed Monday first, so index 0 is Monday through index 6 Sunday, matching
        // SetupScheduleBarView.DAY_OF_WEEK; since every lookup throws rather than returning null,
        // the null filter never drops an entry and each list has seven elements.
        target.mTvSchedules = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.tv_mon, "field 'mTvSchedules'", TextView.class),
            Utils.findRequiredViewAsType(source, R.id.tv_tue, "field 'mTvSchedules'", TextView.class),
            Utils.findRequiredViewAsType(source, R.id.tv_wed, "field 'mTvSchedules'", TextView.class),
            Utils.findRequiredViewAsType(source, R.id.tv_thu, "field 'mTvSchedules'", TextView.class),
            Utils.findRequiredViewAsType(source, R.id.tv_fri, "field 'mTvSchedules'", TextView.class),
            Utils.findRequiredViewAsType(source, R.id.tv_sat, "field 'mTvSchedules'", TextView.class),
            Utils.findRequiredViewAsType(source, R.id.tv_sun, "field 'mTvSchedules'", TextView.class));
        // Same order as mTvSchedules, so index i pairs a day's text view with that day's
        // SetupScheduleBarView.
        target.mSvSchedules = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.sv_mon, "field 'mSvSchedules'", SetupScheduleBarView.class),
            Utils.findRequiredViewAsType(source, R.id.sv_tue, "field 'mSvSchedules'", SetupScheduleBarView.class),
            Utils.findRequiredViewAsType(source, R.id.sv_wed, "field 'mSvSchedules'", SetupScheduleBarView.class),
            Utils.findRequiredViewAsType(source, R.id.sv_thu, "field 'mSvSchedules'", SetupScheduleBarView.class),
            Utils.findRequiredViewAsType(source, R.id.sv_fri, "field 'mSvSchedules'", SetupScheduleBarView.class),
            Utils.findRequiredViewAsType(source, R.id.sv_sat, "field 'mSvSchedules'", SetupScheduleBarView.class),
            Utils.findRequiredViewAsType(source, R.id.sv_sun, "field 'mSvSchedules'", SetupScheduleBarView.class));
        // These are the same row views that got click listeners above, looked up again by id and
        // now typed as LinearLayout.
        target.mLlSchedules = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.ll_mon, "field 'mLlSchedules'", LinearLayout.class),
            Utils.findRequiredViewAsType(source, R.id.ll_tue, "field 'mLlSchedules'", LinearLayout.class),
            Utils.findRequiredViewAsType(source, R.id.ll_wed, "field 'mLlSchedules'", LinearLayout.class),
            Utils.findRequiredViewAsType(source, R.id.ll_thu, "field 'mLlSchedules'", LinearLayout.class),
            Utils.findRequiredViewAsType(source, R.id.ll_fri, "field 'mLlSchedules'", LinearLayout.class),
            Utils.findRequiredViewAsType(source, R.id.ll_sat, "field 'mLlSchedules'", LinearLayout.class),
            Utils.findRequiredViewAsType(source, R.id.ll_sun, "field 'mLlSchedules'", LinearLayout.class));
    }

    @Override
    public void unbind() {
        // Copied to a local before the field is cleared so the lines below can still reach the
        // target.
        SetupDeviceScheduleView target = this.target;
        // A binding can be unbound only once; a second call finds the field already null and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the target's fields leaves it holding no references to the bound views, so any
        // later use of them fails on null instead of touching a detached layout.
        target.mTvTitle = null;
        target.mTvDesc = null;
        target.mLlTitle = null;
        target.mVTitleDivider = null;
        target.mLlSwitch = null;
        target.mLlMotion = null;
        target.mLlSound = null;
        target.mLlDoorbell = null;
        target.mSwitchMotionOn = null;
        target.mSwitchSoundOn = null;
        target.mSwitchDoorbellOn = null;
        target.eventDivider = null;
        target.mTvSelect = null;
        target.mLvSelectSchedule = null;
        target.mTvSchedules = null;
        target.mSvSchedules = null;
        target.mLlSchedules = null;

        // Removing each listener breaks the link from the row back to the target through the
        // anonymous listener, and nulling the field lets this binding drop the row as well.
        view7f0a02a1.setOnClickListener(null);
        view7f0a02a1 = null;
        view7f0a02bf.setOnClickListener(null);
        view7f0a02bf = null;
        view7f0a02c1.setOnClickListener(null);
        view7f0a02c1 = null;
        view7f0a02bb.setOnClickListener(null);
        view7f0a02bb = null;
        view7f0a029a.setOnClickListener(null);
        view7f0a029a = null;
        view7f0a02ac.setOnClickListener(null);
        view7f0a02ac = null;
        view7f0a02b6.setOnClickListener(null);
        view7f0a02b6 = null;
    }
}

/*
 * Shows seven day buttons so the user can pick other days to pair with the one day given at
 * construction. On creation it inflates the layout, binds views, highlights the fixed day's button
 * and tags each button with its day value. Day taps toggle a button's activated state. OK collects
 * the activated days other than the fixed one and hands both to the registered listener, whose
 * boolean result decides whether the dialog closes; Cancel closes it directly.
 */
package com.zennedex.egloo.setup.device.schedule;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zennedex.egloo.R;

import java.util.ArrayList;
import java.util.List;

public class SetupDeviceScheduleCopyDialog extends Dialog {

    /**
     * List order follows the ids in the annotation, so Monday is at index 0 and Sunday at 6;
     * onCreate relies on this order both for highlighting and for tagging.
     */
    @BindViews({R.id.btn_mon, R.id.btn_tue, R.id.btn_wed, R.id.btn_thu, R.id.btn_fri, R.id.btn_sat, R.id.btn_sun})
    List<Button> mBtnDayOfWeeks;

    /**
     * The day the dialog was opened for; it is highlighted on creation and is always left out of
     * the list passed to the listener.
     */
    private final SetupScheduleBarView.DAY_OF_WEEK mDayOfWeek;
    /**
     * Optional; while null, OK just dismisses and the selection goes nowhere.
     */
    private OnOkBtnClickListener mOnOkBtnClickListener;

    SetupDeviceScheduleCopyDialog(final Context context, final SetupScheduleBarView.DAY_OF_WEEK dayOfWeek) {
        super(context);
        mDayOfWeek = dayOfWeek;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.setup_device_schedule_copy_dialog);
        // Binding must come after setContentView so the button ids exist in the window; until then
        // mBtnDayOfWeeks is null.
        ButterKnife.bind(this);

        final int dayOfWeekIndex = mDayOfWeek.getIndex();
        // getIndex() is used directly as a list position, so it must lie in 0..6 or get throws
        // IndexOutOfBoundsException.
        mBtnDayOfWeeks.get(dayOfWeekIndex).setBackgroundResource(R.drawable.bg_flutter_blue_line_450);

        // Tags let the OK handler map an activated button back to its day without depending on its
        // position.
        mBtnDayOfWeeks.get(0).setTag(SetupScheduleBarView.DAY_OF_WEEK.MON);
        mBtnDayOfWeeks.get(1).setTag(SetupScheduleBarView.DAY_OF_WEEK.TUE);
        mBtnDayOfWeeks.get(2).setTag(SetupScheduleBarView.DAY_OF_WEEK.WED);
        mBtnDayOfWeeks.get(3).setTag(SetupScheduleBarView.DAY_OF_WEEK.THU);
        mBtnDayOfWeeks.get(4).setTag(SetupScheduleBarView.DAY_OF_WEEK.FRI);
        mBtnDayOfWeeks.get(5).setTag(SetupScheduleBarView.DAY_OF_WEEK.SAT);
        mBtnDayOfWeeks.get(6).setTag(SetupScheduleBarView.DAY_OF_WEEK.SUN);
    }

    void setOnOkBtnClickListener(final OnOkBtnClickListener onOkBtnClickListener) {
        mOnOkBtnClickListener = onOkBtnClickListener;
    }

    @OnClick({R.id.btn_mon, R.id.btn_tue, R.id.btn_wed, R.id.btn_thu, R.id.btn_fri, R.id.btn_sat, R.id.btn_sun, R.id.btn_ok, R.id.btn_cancel})
    void onDayOfWeekViewClicked(final View v) {
        // The activated state is the selection flag read when OK is pressed, and two taps
        // deselect. The annotation also lists the OK and Cancel ids, so those views flip too
        // before onOkCancelBtnViewClicked runs.
        v.setActivated(!v.isActivated());
    }

    @OnClick({R.id.btn_ok, R.id.btn_cancel})
    void onOkCancelBtnViewClicked(final View v) {
        switch (v.getId()) {
            case R.id.btn_ok:
                // Example: with the fixed day WED and MON, WED and FRI activated, the list becomes
                // [MON, FRI]; an empty list is still passed on.
                final ArrayList<SetupScheduleBarView.DAY_OF_WEEK> copyFrom = new ArrayList<>();
                // 복사 대상을 구한다. 복사 원본엔 복사하지 않는다
                final int sz = mBtnDayOfWeeks.size();
                for (int i = 0; i < sz; i++) {
                    if (mBtnDayOfWeeks.get(i).isActivated()) {
                        final SetupScheduleBarView.DAY_OF_WEEK dayOfWeek = (SetupScheduleBarView.DAY_OF_WEEK) mBtnDayOfWeeks.get(i).getTag();
                        if (dayOfWeek != mDayOfWeek) {
                            copyFrom.add(dayOfWeek);
                        }
                    }
                }
                // Defaults to true, so without a listener OK closes the dialog just as Cancel
                // does.
                boolean isDismiss = true;
                if (mOnOkBtnClickListener != null) {
                    isDismiss = mOnOkBtnClickListener.onClickOkBtn(mDayOfWeek, copyFrom);
                }
                if (isDismiss)
                    dismiss();
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
        }
    }

    /**
     * The first callback argument always receives the dialog's fixed day, not one of the selected
     * days.
     */
    interface OnOkBtnClickListener {
        /**
         * ok 버튼 클릭시 호출되는 콜백
         * @param copyFrom 설정을 복사할 대상 요일. mBtnDayOfWeeks 중 활성화된 요일에서 원본 요일을 뺀 요일
         * @return dialog를 dismiss할 것인지 결정. true시 dialog를 dismiss.
         */
        boolean onClickOkBtn(final SetupScheduleBarView.DAY_OF_WEEK copyTo, final List<SetupScheduleBarView.DAY_OF_WEEK> copyFrom);
    }
}

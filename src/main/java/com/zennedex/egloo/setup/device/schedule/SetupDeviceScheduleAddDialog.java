/*
 * Shows a dialog for adding or editing one time slot of a weekly schedule, where the user picks
 * start and end times in half-hour steps and, depending on the schedule type, a mode. The
 * constructor takes the day, the item being edited (null for a new slot) and the type. onCreate
 * binds the views, fills the time spinners, then hides mode rows and sets button states for that
 * type. The mode buttons go through setSchedule, which keeps the chosen mode only as the buttons'
 * activated state. OK reads that state and the spinners back into the result item and passes it to
 * the listener, whose answer decides whether the dialog closes.
 */
package com.zennedex.egloo.setup.device.schedule;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zennedex.egloo.R;
import com.zennedex.egloo.adapter.CustomArrayAdapter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class SetupDeviceScheduleAddDialog extends Dialog {
    private Context mContext;
    private SetupScheduleBarView.DAY_OF_WEEK mDayOfWeek;
    /**
     * Null when adding a new slot; initSpinner uses that null to choose default times, and it is
     * passed unchanged to the OK listener.
     */
    private SetupScheduleBarView.Item mOriginalItem;
    /**
     * Item that OK fills with mode and times; it starts as the copyTo result of the original, or
     * as Item.empty() for a new slot.
     */
    private SetupScheduleBarView.Item mResultItem;
    /**
     * Decides which mode rows onCreate shows, which stored mode seeds the buttons, and which field
     * OK writes.
     */
    private SetupDeviceScheduleActivity.SCHEDULE_TYPE mType;

    @BindView(R.id.tv_cam_mode)
    TextView mTvCamMode;
    @BindView(R.id.ll_cam_mode)
    LinearLayout mLlCamMode;
    @BindView(R.id.tv_rec_mode)
    TextView mTvRecMode;
    @BindView(R.id.ll_rec_mode)
    LinearLayout mLlRecMode;
    @BindView(R.id.tv_sleep_mode)
    TextView mTvSleepMode;
    @BindView(R.id.ll_sleep_mode)
    LinearLayout mLlSleepMode;

    @BindView(R.id.btn_cam_mode_on)
    Button mBtnCamModeOn;
    @BindView(R.id.btn_cam_mode_off)
    Button mBtnCamModeOff;
    @BindView(R.id.btn_rec_mode_on)
    Button mBtnRecModeOn;
    @BindView(R.id.btn_rec_mode_off)
    Button mBtnRecModeOff;
    @BindView(R.id.btn_sleep_mode_on)
    Button mBtnSleepModeOn;
    @BindView(R.id.btn_sleep_mode_off)
    Button mBtnSleepModeOff;

    @BindView(R.id.sp_start_hour)
    Spinner mSpStartHour;
    @BindView(R.id.sp_start_min)
    Spinner mSpStartMin;
    @BindView(R.id.sp_end_hour)
    Spinner mSpEndHour;
    @BindView(R.id.sp_end_min)
    Spinner mSpEndMin;

    /**
     * Set through setOnClickOkBtnListener; if it was never set, OK simply dismisses.
     */
    private OnClickOkBtnListener mOnClickOkBtnListener;

    SetupDeviceScheduleAddDialog(Context context, SetupScheduleBarView.DAY_OF_WEEK dayOfWeek, SetupScheduleBarView.Item original, SetupDeviceScheduleActivity.SCHEDULE_TYPE type) {
        super(context);
        mContext = context;
        mDayOfWeek = dayOfWeek;
        // Both fields get their own copyTo result so the original can still be handed to the
        // listener next to the edited result.
        if (original != null) {
            mOriginalItem = SetupScheduleBarView.Item.copyTo(original);
            mResultItem = SetupScheduleBarView.Item.copyTo(original);
        } else {
            mResultItem = SetupScheduleBarView.Item.empty();
        }
        mType = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.setup_device_schedule_add_dialog);
        // Binding looks views up under the window's decor view, so it has to follow
        // setContentView.
        ButterKnife.bind(this);
        initSpinner();
        // ALARM hides every mode row, so only the times can be edited.
        if (mType == SetupDeviceScheduleActivity.SCHEDULE_TYPE.ALARM) {
            mTvCamMode.setVisibility(View.GONE);
            mLlCamMode.setVisibility(View.GONE);
            mTvRecMode.setVisibility(View.GONE);
            mLlRecMode.setVisibility(View.GONE);
            mTvSleepMode.setVisibility(View.GONE);
            mLlSleepMode.setVisibility(View.GONE);
            // A null mode is turned into "" because switching on a null String throws; "" lands in
            // setSchedule's default case.
            setSchedule(mResultItem.getPushMode() != null ? mResultItem.getPushMode() : "");
        } else if (mType == SetupDeviceScheduleActivity.SCHEDULE_TYPE.DOORBELL2) {
            mTvCamMode.setVisibility(View.GONE);
            mLlCamMode.setVisibility(View.GONE);
            mTvRecMode.setVisibility(View.GONE);
            mLlRecMode.setVisibility(View.GONE);
            mBtnSleepModeOn.setActivated(true);
            mBtnSleepModeOff.setActivated(false);
            mBtnSleepModeOff.setEnabled(false);
            mBtnSleepModeOff.setAlpha(0.5f);
            setSchedule(mResultItem.getRecMode() != null ? mResultItem.getRecMode() : "");
        } else {
            mTvSleepMode.setVisibility(View.GONE);
            mLlSleepMode.setVisibility(View.GONE);
            setSchedule(mResultItem.getRecMode() != null ? mResultItem.getRecMode() : "");
        }
    }

    private void initSpinner() {
        List<String> hours = new ArrayList<>();
        for (int i = 0; i <= 23; i++) {
            hours.add(String.format("%02d", i));
        }
        // The end list runs one entry further so that "24" can mark the end of the day; in both
        // hour lists the position equals the hour value.
        List<String> hoursEnd = new ArrayList<>();
        for (int i = 0; i <= 24; i++) {
            hoursEnd.add(String.format("%02d", i));
        }
        // Only two minute choices, so position 0 means "00" and position 1 means "30".
        List<String> min = new ArrayList<>();
        min.add(String.format("%02d", 0));
        min.add(String.format("%02d", 30));

        mSpStartHour.setAdapter(new CustomArrayAdapter(mContext, android.R.layout.simple_spinner_item, hours));
        mSpEndHour.setAdapter(new CustomArrayAdapter(mContext, android.R.layout.simple_spinner_item, hoursEnd));
        mSpStartMin.setAdapter(new CustomArrayAdapter(mContext, android.R.layout.simple_spinner_item, min));
        mSpEndMin.setAdapter(new CustomArrayAdapter(mContext, android.R.layout.simple_spinner_item, min));

        // Only the hour lists, with 24 and 25 entries, get a capped popup height.
        setPopupMaxHeight(mSpStartHour);
        setPopupMaxHeight(mSpEndHour);

        mSpEndHour.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Ending at hour 24 forces the minute to "00" and locks it, so the stop time can
                // never go past 2400.
                if (position == 24) {
                    mSpEndMin.setSelection(0, true);
                    mSpEndMin.setEnabled(false);
                    mSpEndMin.setAlpha(0.5f);
                } else {
                    mSpEndMin.setEnabled(true);
                    mSpEndMin.setAlpha(1.0f);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // A new slot defaults to the last end hour (24) while the start spinners stay at position
        // 0, which gives 0000 to 2400, the whole day.
        if (mOriginalItem == null) {
            mSpEndHour.setSelection(hoursEnd.size() - 1);
        } else {
            // Expects start and stop as "HHMM" strings of at least four digits; anything shorter
            // or non-numeric throws here. Example: "0945" gives hour 9 and minute 45.
            int startHour = Integer.parseInt(mOriginalItem.getStart().substring(0, 2));
            int startMin = Integer.parseInt(mOriginalItem.getStart().substring(2, 4));
            int endHour = Integer.parseInt(mOriginalItem.getStop().substring(0, 2));
            int endMin = Integer.parseInt(mOriginalItem.getStop().substring(2, 4));

            mSpStartHour.setSelection(startHour);
            // Minutes round down to the half hour: 45 selects index 1 ("30"), and 10 selects index
            // 0 ("00").
            if (startMin < 30) {
                mSpStartMin.setSelection(0);
            } else {
                mSpStartMin.setSelection(1);
            }
            mSpEndHour.setSelection(endHour);
            if (endMin < 30) {
                mSpEndMin.setSelection(0);
            } else {
                mSpEndMin.setSelection(1);
            }
        }
    }

    /**
     * Turns a stored mode into button states. "off" means camera off, with both recording buttons
     * disabled and dimmed. "off_rec" means camera on and recording off. Every other value,
     * including "event" and "", means camera on and recording on.
     */
    private void setSchedule(String input) {
        switch (input) {
            case "off":
                if (mBtnCamModeOff != null)
                    mBtnCamModeOff.setActivated(true);
                if (mBtnCamModeOn != null)
                    mBtnCamModeOn.setActivated(false);
                if (mBtnRecModeOff != null) {
                    mBtnRecModeOff.setActivated(false);
                    mBtnRecModeOff.setEnabled(false);
                    mBtnRecModeOff.setAlpha(0.5f);
                }
                if (mBtnRecModeOn != null) {
                    mBtnRecModeOn.setActivated(false);
                    mBtnRecModeOn.setEnabled(false);
                    mBtnRecModeOn.setAlpha(0.5f);
                }
                break;

            // The default case sits in the middle, but Java still matches "off_rec" by its label.
            default:
                if (mBtnCamModeOff != null)
                    mBtnCamModeOff.setActivated(false);
                if (mBtnCamModeOn != null)
                    mBtnCamModeOn.setActivated(true);
                if (mBtnRecModeOff != null) {
                    mBtnRecModeOff.setActivated(false);
                    mBtnRecModeOff.setEnabled(true);
                    mBtnRecModeOff.setAlpha(1.0f);
                }
                if (mBtnRecModeOn != null) {
                    mBtnRecModeOn.setActivated(true);
                    mBtnRecModeOn.setEnabled(true);
                    mBtnRecModeOn.setAlpha(1.0f);
                }
                break;

            case "off_rec":
                if (mBtnCamModeOff != null)
                    mBtnCamModeOff.setActivated(false);
                if (mBtnCamModeOn != null)
                    mBtnCamModeOn.setActivated(true);
                if (mBtnRecModeOff != null) {
                    mBtnRecModeOff.setActivated(true);
                    mBtnRecModeOff.setEnabled(true);
                    mBtnRecModeOff.setAlpha(1.0f);
                }
                if (mBtnRecModeOn != null) {
                    mBtnRecModeOn.setActivated(false);
                    mBtnRecModeOn.setEnabled(true);
                    mBtnRecModeOn.setAlpha(1.0f);
                }
                break;
        }
    }

    /**
     * Camera on maps to "event", which also switches recording back on; camera off maps to "off".
     */
    @OnClick({R.id.btn_cam_mode_on, R.id.btn_cam_mode_off})
    void onCamModeBtnViewClicked(View v) {
        switch (v.getId()) {
            case R.id.btn_cam_mode_on:
                setSchedule("event");
                break;

            case R.id.btn_cam_mode_off:
                setSchedule("off");
                break;
        }
    }

    /**
     * These buttons only respond while the camera is on, because setSchedule("off") disables them.
     */
    @OnClick({R.id.btn_rec_mode_on, R.id.btn_rec_mode_off})
    void onRecModeBtnViewClicked(View v) {
        switch (v.getId()) {
            case R.id.btn_rec_mode_on:
                setSchedule("event");
                break;

            case R.id.btn_rec_mode_off:
                setSchedule("off_rec");
                break;
        }
    }

    @OnClick({R.id.btn_ok, R.id.btn_cancel})
    void onBottomBarBtnViewClicked(View v) {
        switch (v.getId()) {
            case R.id.btn_ok:
                boolean isSuccess = true;
                // The visible row identifies the type: the camera row means the camera/recording
                // type, the sleep row means DOORBELL2, and neither means ALARM.
                if (mTvCamMode.getVisibility() == View.VISIBLE) {
                    // cam & rec mode
                    if (mBtnCamModeOff.isActivated()) {
                        // both off
                        mResultItem.setRecMode("off");
                    } else {
                        // Reached only with the camera on, so the recording buttons choose between
                        // "event" and "off_rec".
                        if (mBtnRecModeOn.isActivated()) {
                            // cam on / rec on
                            mResultItem.setRecMode("event");
                        } else {
                            // cam on / rec off
                            mResultItem.setRecMode("off_rec");
                        }
                    }
                } else if (mTvSleepMode.getVisibility() == View.VISIBLE) {
                    // DOORBELL2 slots always store rec mode "sleep", since its off button cannot
                    // be chosen.
                    mResultItem.setRecMode("sleep");
                } else {
                    // ALARM slots always store push mode "off".
                    mResultItem.setPushMode("off");
                }

                String startMin = "";
                // Turns the minute spinner position back into its string.
                if (mSpStartMin.getSelectedItemPosition() == 0) {
                    startMin = "00";
                } else {
                    startMin = "30";
                }

                String endMin = "";
                if (mSpEndMin.getSelectedItemPosition() == 0) {
                    endMin = "00";
                } else {
                    endMin = "30";
                }

                // Joins the hour entry with the minutes. Example: hour "07" with position 1 gives
                // "0730", and end hour "24" gives "2400" because its minute is locked to "00".
                String start = mSpStartHour.getSelectedItem() + startMin;
                String stop = mSpEndHour.getSelectedItem() + endMin;
                mResultItem.setStart(start);
                mResultItem.setStop(stop);

                // A listener returning false keeps the dialog open with the user's choices still
                // in place.
                if (mOnClickOkBtnListener != null) {
                    isSuccess = mOnClickOkBtnListener.onClickOkBtn(mDayOfWeek, mOriginalItem, mResultItem);
                }
                if (isSuccess) {
                    dismiss();
                }
                break;

            case R.id.btn_cancel:
                dismiss();
                break;
        }
    }

    void setOnClickOkBtnListener(OnClickOkBtnListener l) {
        mOnClickOkBtnListener = l;
    }

    /**
     * Reads Spinner's private mPopup field by reflection and caps its height when it is a
     * ListPopupWindow.
     */
    private void setPopupMaxHeight(Spinner view) {
        try {
            Field popup = Spinner.class.getDeclaredField("mPopup");
            popup.setAccessible(true);

            // Get private mPopup member variable and try cast to ListPopupWindow
            ListPopupWindow popupWindow = (ListPopupWindow) popup.get(view);
            if (popupWindow != null) {
                // The value is in pixels, because ListPopupWindow.setHeight takes pixels.
                popupWindow.setHeight(700);
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Gets the day, the original item (null when adding) and the edited result; returning true
     * closes the dialog.
     */
    interface OnClickOkBtnListener {
        boolean onClickOkBtn(SetupScheduleBarView.DAY_OF_WEEK dayOfWeek, SetupScheduleBarView.Item original, SetupScheduleBarView.Item result);
    }
}

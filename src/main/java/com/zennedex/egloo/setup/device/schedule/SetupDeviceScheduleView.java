/*
 * Lets the user view and edit a device's weekly schedule in seven SetupScheduleBarView bars, one
 * per day, and in ALARM mode also set event-notification switches. setData fills the bars, and
 * selectDayOfWeek highlights a day, stores it as mTvSelect's tag and reloads the inner list from
 * that day's bar. The add, modify, delete and copy dialogs read the day from that tag and write
 * their changes into the bars, which hold the working state. getData rebuilds request objects from
 * the bars and the visible switch rows. setScheduleType sets the mode and row visibility that
 * setData, getData and the dialogs read.
 */
package com.zennedex.egloo.setup.device.schedule;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.zennedex.egloo.R;
import com.zennedex.egloo.base.BaseContentView;
import com.zennedex.egloo.core.ext.OnDebounceClickListener;
import com.zennedex.egloo.core.model.CommonRequest;
import com.zennedex.egloo.core.model.CommonResponse;
import com.zennedex.egloo.dialog.Dialog;
import com.zennedex.egloo.libnetwork.accp.data.FaqType;
import com.zennedex.egloo.revision.faq.detail.FaqDetailActivity;
import com.zennedex.egloo.setup.device.schedule.SetupScheduleBarView.DAY_OF_WEEK;
import com.zennedex.egloo.util.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

public class SetupDeviceScheduleView extends BaseContentView implements SetupDeviceScheduleContract.View {
    /**
     * Cap on the total number of items across all seven bars. Adding is refused once 100 exist,
     * and copying is refused when the result would exceed 100. Neither check runs in ALARM mode.
     */
    private static final int SCHEDULE_MAX = 100;
    /**
     * Backs the list of the selected day's items, where each row shows a mode icon, the time range
     * and edit and delete buttons. resetItems replaces its contents on every day selection, so
     * edits go to the bars and the list only mirrors them.
     */
    protected class SelectScheduleListAdapter extends BaseAdapter {
        private final LayoutInflater mInflater;
        private final List<SetupScheduleBarView.Item> mItems = new ArrayList<>();

        private SelectScheduleListAdapter(Context context) {
            mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return mItems.size();
        }

        @Override
        public SetupScheduleBarView.Item getItem(int position) {
            return mItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is the item's start time, so two items with equal start times get equal
            // ids.
            return mItems.get(position).getStartTime();
        }

        /**
         * Replaces the rows with the given list, or with no rows when items is null; the day
         * argument is not read. The caller must then call notifyDataSetChanged, as selectDayOfWeek
         * does.
         */
        void resetItems(SetupScheduleBarView.DAY_OF_WEEK day, List<SetupScheduleBarView.Item> items) {
            mItems.clear();
            mItems.addAll(items == null ? new ArrayList<>() : items);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A new row is inflated and its holder is stored as the tag; a recycled row takes the
            // holder back from its tag.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.setup_device_schedule_select_item_row, parent, false);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            Resources resources = getResources();
            // If getResources returns null, the row is returned without binding this position's
            // item.
            if (resources == null) {
                return convertView;
            }
            SetupScheduleBarView.Item item = getItem(position);
            // A null rec mode becomes empty and falls to the default branch. That branch sets the
            // alarm icon and color only when push mode is "off"; otherwise this call leaves the
            // icon and color as they are.
            String rec_mode = item.getRecMode() == null ? "" : item.getRecMode();
            switch (rec_mode) {
                case "event":
                    viewHolder.mIvIcon.setImageDrawable(resources.getDrawable(R.drawable.ic_schedule_event));
                    viewHolder.mTvDuration.setTextColor(Color.parseColor("#FF7F00"));
                    break;
                case "off":
                    viewHolder.mIvIcon.setImageDrawable(resources.getDrawable(R.drawable.ic_schedule_record));
                    viewHolder.mTvDuration.setTextColor(Color.parseColor("#D5E7F1"));
                    break;
                case "off_rec":
                    viewHolder.mIvIcon.setImageDrawable(resources.getDrawable(R.drawable.ic_schedule_sound));
                    viewHolder.mTvDuration.setTextColor(Color.parseColor("#AAAAAA"));
                    break;
                case "sleep":
                    viewHolder.mIvIcon.setImageDrawable(resources.getDrawable(R.drawable.ic_schedule_record));
                    viewHolder.mTvDuration.setTextColor(Color.parseColor("#00FF00"));
                    break;
                default:
                    if ("off".equals(item.getPushMode())) {
                        viewHolder.mIvIcon.setImageDrawable(resources.getDrawable(R.drawable.ic_schedule_alarm));
                        viewHolder.mTvDuration.setTextColor(Color.parseColor("#AAAAAA"));
                    }
            }

            // Start and stop are four-character strings, with hours in the first two characters
            // and minutes in the last two. For example, "0930" and "1800" give "09:30~18:00". A
            // shorter string throws StringIndexOutOfBoundsException.
            String time = item.getStart().substring(0, 2) + ":" + item.getStart().substring(2, 4) + "~" +
                    item.getStop().substring(0, 2) + ":" + item.getStop().substring(2, 4);
            viewHolder.mTvDuration.setText(time);

            // Tagging both buttons with the item lets the click handlers get the exact row item
            // back from the clicked view.
            viewHolder.mIbtnEdit.setTag(item);
            viewHolder.mIbtnDelete.setTag(item);

            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.iv_icon)
            ImageView mIvIcon;
            @BindView(R.id.tv_duration)
            TextView mTvDuration;
            @BindView(R.id.ibtn_edit)
            ImageButton mIbtnEdit;
            @BindView(R.id.ibtn_delete)
            ImageButton mIbtnDelete;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }

            /**
             * The tag was set in getView, so this opens the edit dialog for the item of the row
             * that was clicked.
             */
            @OnClick(R.id.ibtn_edit)
            void onEditBtnViewClicked(View v) {
                showDialogModifySchedule((SetupScheduleBarView.Item) v.getTag());
            }

            @OnClick(R.id.ibtn_delete)
            void onDeleteBtnViewClicked(View v) {
                showDialogDeleteSchedule((SetupScheduleBarView.Item) v.getTag());
            }
        }
    }

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindViews({R.id.tv_mon, R.id.tv_tue, R.id.tv_wed, R.id.tv_thu, R.id.tv_fri, R.id.tv_sat, R.id.tv_sun})
    List<TextView> mTvSchedules;
    @BindViews({R.id.sv_mon, R.id.sv_tue, R.id.sv_wed, R.id.sv_thu, R.id.sv_fri, R.id.sv_sat, R.id.sv_sun})
    List<SetupScheduleBarView> mSvSchedules;
    @BindViews({R.id.ll_mon, R.id.ll_tue, R.id.ll_wed, R.id.ll_thu, R.id.ll_fri, R.id.ll_sat, R.id.ll_sun})
    List<LinearLayout> mLlSchedules;
    @BindView(R.id.lv_select_schedule)
    ListView mLvSelectSchedule;
    @BindView(R.id.ll_title)
    LinearLayout mLlTitle;
    @BindView(R.id.v_title_divider)
    View mVTitleDivider;
    @BindView(R.id.ll_sound)
    LinearLayout mLlSound;
    @BindView(R.id.switch_sound_on)
    SwitchCompat mSwitchSoundOn;
    @BindView(R.id.ll_motion)
    LinearLayout mLlMotion;
    @BindView(R.id.switch_motion_on)
    SwitchCompat mSwitchMotionOn;
    @BindView(R.id.ll_doorbell)
    LinearLayout mLlDoorbell;
    @BindView(R.id.switch_doorbell_on)
    SwitchCompat mSwitchDoorbellOn;
    @BindView(R.id.ll_switch)
    LinearLayout mLlSwitch;
    @BindView(R.id.eventDivider)
    View eventDivider;

    private SelectScheduleListAdapter mSelectScheduleListAdapter;
    private SetupDeviceScheduleContract.Presenter mPresenter;
    /**
     * Stays DEFAULT until setScheduleType runs. It decides whether the 100-item cap applies, which
     * mode the add dialog gets, the bar color in setData and the title texts.
     */
    private SetupDeviceScheduleActivity.SCHEDULE_TYPE mScheduleType = SetupDeviceScheduleActivity.SCHEDULE_TYPE.DEFAULT;
    /**
     * Its tag holds the selected DAY_OF_WEEK, which selectDayOfWeek sets. The add, modify, delete
     * and copy dialogs read the day from it, so a day must be selected before they open; setData
     * selects MON.
     */
    @BindView(R.id.tv_select)
    TextView mTvSelect;

    /**
     * True from init until detach and again after re-attach. isActive returns it, and the progress
     * and failure-dialog methods check it first.
     */
    private boolean mActive = false;
    private boolean isDoorbell = false;

    public SetupDeviceScheduleView(Context context) {
        super(context);
    }

    public SetupDeviceScheduleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Binding must come right after the inflate, because the adapter is attached to
     * mLvSelectSchedule, which only exists once bound. The add and copy buttons get debounced
     * listeners so a double tap opens only one dialog.
     */
    @Override
    protected void init() {
        inflate(getContext(), R.layout.setup_device_schedule_view_content, this);
        ButterKnife.bind(this);

        mSelectScheduleListAdapter = new SelectScheduleListAdapter(getContext());
        mLvSelectSchedule.setAdapter(mSelectScheduleListAdapter);
        findViewById(R.id.tv_add).setOnClickListener(new OnDebounceClickListener(v -> {
            showDialogAddSchedule();
        }));
        findViewById(R.id.tv_copy).setOnClickListener(new OnDebounceClickListener(v -> {
            showDialogCopySchedule();
        }));
        mActive = true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mActive = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mActive = false;
    }

    @Override
    public void showLoadingIndicator() {
        if (isActive())
            showProgressDialog();
    }

    @Override
    public void hideLoadingIndicator() {
        if (isActive())
            hideProgressDialog();
    }

    @Override
    public void setPresenter(SetupDeviceScheduleContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public boolean isActive() {
        return mActive;
    }

    @Override
    public void initUiStartByAlarm() {
    }

    @Override
    public void setData(CommonResponse.Schedule schedule, List<CommonResponse.Event> events) {
        // Returns early if the bars are not bound yet. A null schedule becomes an empty Schedule,
        // so every day is read from an empty object instead of null.
        if (mSvSchedules == null)
            return;
        if (schedule == null)
            schedule = new CommonResponse.Schedule();
        // In DOORBELL2 mode every bar gets a fixed background color. A null bar stops setData
        // before any day's data is set.
        for (int i = 0; i < mSvSchedules.size(); i++) {
            if (mSvSchedules.get(i) == null)
                return;
            if (mScheduleType == SetupDeviceScheduleActivity.SCHEDULE_TYPE.DOORBELL2) {
                mSvSchedules.get(i).setBackgroundColor(Color.parseColor("#FF7F00"));
            }
        }
        // Positions 0 to 6 are filled Monday through Sunday, which is the order of the @BindViews
        // list. getData reads the bars back by DAY_OF_WEEK.getIndex(), so that index must match
        // this order.
        mSvSchedules.get(0).setData(DAY_OF_WEEK.MON, SetupScheduleBarView.Item.convertScheduleItemsToItems(schedule.getMon()));
        mSvSchedules.get(1).setData(DAY_OF_WEEK.TUE, SetupScheduleBarView.Item.convertScheduleItemsToItems(schedule.getTue()));
        mSvSchedules.get(2).setData(DAY_OF_WEEK.WED, SetupScheduleBarView.Item.convertScheduleItemsToItems(schedule.getWed()));
        mSvSchedules.get(3).setData(DAY_OF_WEEK.THU, SetupScheduleBarView.Item.convertScheduleItemsToItems(schedule.getThu()));
        mSvSchedules.get(4).setData(DAY_OF_WEEK.FRI, SetupScheduleBarView.Item.convertScheduleItemsToItems(schedule.getFri()));
        mSvSchedules.get(5).setData(DAY_OF_WEEK.SAT, SetupScheduleBarView.Item.convertScheduleItemsToItems(schedule.getSat()));
        mSvSchedules.get(6).setData(DAY_OF_WEEK.SUN, SetupScheduleBarView.Item.convertScheduleItemsToItems(schedule.getSun()));
        // Selecting Monday refreshes the list and sets mTvSelect's tag, which the dialogs need
        // before they can open.
        selectDayOfWeek(DAY_OF_WEEK.MON);

        if (events != null) {
            for (int i = 0; i < events.size(); i++) {
                CommonResponse.Event event = events.get(i);
                // A null notify counts as off. Only motion, sound and push-bell events move a
                // switch, and other types are skipped. When an event type appears twice, the last
                // one wins. jumpDrawablesToCurrentState shows the new state at once instead of
                // animating the toggle.
                boolean isChecked = event.getNotify() != null ? event.getNotify() : false;
                switch (event.getEventType()) {
                    case MOTION:
                        mSwitchMotionOn.setChecked(isChecked);
                        mSwitchMotionOn.jumpDrawablesToCurrentState();
                        break;
                    case SOUND:
                        mSwitchSoundOn.setChecked(isChecked);
                        mSwitchSoundOn.jumpDrawablesToCurrentState();
                        break;
                    case PUSH_BELL:
                        mSwitchDoorbellOn.setChecked(isChecked);
                        mSwitchDoorbellOn.jumpDrawablesToCurrentState();
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Converts each day's bar items in Monday-to-Sunday order. It then adds one event per visible
     * switch row, built from the row's event name, true and the switch state. Outside ALARM mode
     * setScheduleType hides every switch row, so the event list comes back empty.
     */
    @Override
    public Pair<CommonRequest.Schedule, List<CommonRequest.Event>> getData() {
        List<SetupScheduleBarView.Item> monItems = mSvSchedules.get(DAY_OF_WEEK.MON.getIndex()).getItems();
        List<SetupScheduleBarView.Item> tueItems = mSvSchedules.get(DAY_OF_WEEK.TUE.getIndex()).getItems();
        List<SetupScheduleBarView.Item> wedItems = mSvSchedules.get(DAY_OF_WEEK.WED.getIndex()).getItems();
        List<SetupScheduleBarView.Item> thuItems = mSvSchedules.get(DAY_OF_WEEK.THU.getIndex()).getItems();
        List<SetupScheduleBarView.Item> friItems = mSvSchedules.get(DAY_OF_WEEK.FRI.getIndex()).getItems();
        List<SetupScheduleBarView.Item> satItems = mSvSchedules.get(DAY_OF_WEEK.SAT.getIndex()).getItems();
        List<SetupScheduleBarView.Item> sunItems = mSvSchedules.get(DAY_OF_WEEK.SUN.getIndex()).getItems();
        CommonRequest.Schedule scheduleRequest = new CommonRequest.Schedule(
                SetupScheduleBarView.Item.convertItemsToScheduleItems(monItems),
                SetupScheduleBarView.Item.convertItemsToScheduleItems(tueItems),
                SetupScheduleBarView.Item.convertItemsToScheduleItems(wedItems),
                SetupScheduleBarView.Item.convertItemsToScheduleItems(thuItems),
                SetupScheduleBarView.Item.convertItemsToScheduleItems(friItems),
                SetupScheduleBarView.Item.convertItemsToScheduleItems(satItems),
                SetupScheduleBarView.Item.convertItemsToScheduleItems(sunItems)
        );
        List<CommonRequest.Event> eventRequests = new ArrayList<>();
        if (mLlMotion.getVisibility() == View.VISIBLE) {
            eventRequests.add(new CommonRequest.Event("motion", true, mSwitchMotionOn.isChecked(), null));
        }
        if (mLlSound.getVisibility() == View.VISIBLE) {
            eventRequests.add(new CommonRequest.Event("sound", true, mSwitchSoundOn.isChecked(), null));
        }
        if (mLlDoorbell.getVisibility() == View.VISIBLE) {
            eventRequests.add(new CommonRequest.Event("pushbell", true, mSwitchDoorbellOn.isChecked(), null));
        }
        return Pair.create(scheduleRequest, eventRequests);
    }

    /**
     * Does nothing while inactive or before the lists are bound. Otherwise it resets every row to
     * a white background and black text, then highlights only the chosen day. It copies that day's
     * label into mTvSelect and records the day as the tag.
     */
    @Override
    public void selectDayOfWeek(DAY_OF_WEEK day) {
        int index = day.getIndex();
        if (!isActive() || mTvSchedules == null || mSvSchedules == null || mLlSchedules == null)
            return;
        // 선택 바 색상 설정
        for (int i = 0, size = mLlSchedules.size(); i < size; i++) {
            if (mLlSchedules.get(i) == null)
                continue;
            mLlSchedules.get(i).setBackgroundColor(Color.WHITE);
        }
        if (mLlSchedules.get(index) != null)
            mLlSchedules.get(index).setBackgroundColor(Color.parseColor("#262b37"));

        for (int i = 0, size = mTvSchedules.size(); i < size; i++) {
            if (mTvSchedules.get(i) == null)
                continue;
            mTvSchedules.get(i).setTextColor(Color.BLACK);
        }
        if (mTvSchedules.get(index) != null) {
            mTvSchedules.get(index).setTextColor(Color.WHITE);
            if (mTvSelect != null) {
                mTvSelect.setText(mTvSchedules.get(index).getText());
                mTvSelect.setTag(day);
            }
        }

        // 리스트 데이터 변경
        if (mSvSchedules.get(index) != null)
            mSelectScheduleListAdapter.resetItems(day, mSvSchedules.get(index).getItems());

        if (mSelectScheduleListAdapter != null)
            mSelectScheduleListAdapter.notifyDataSetChanged();
    }

    @Override
    public void showDialogFailedLoadData(Throwable t) {
        if (isActive())
            Dialog.show(ActivityUtils.getActivity(this), R.string.schedule_title, R.string.schedule_alert_msg_get_network_fail, t, true);
    }

    @Override
    public void showDialogFailedSaveData(Throwable t) {
        if (isActive())
            Dialog.show(ActivityUtils.getActivity(this), R.string.schedule_alert_title_set_fail, R.string.schedule_alert_msg_set_network_fail, t, false);
    }

    @Override
    public void showDialogFailedPermission() {
        if (isActive())
            Dialog.show(ActivityUtils.getActivity(this), R.string.alert_title_no_permission, R.string.alert_msg_no_setting_permission, true);
    }

    @Override
    public void showDialogFailedAddScheduleDuplicate() {
        if (isActive())
            Dialog.show(ActivityUtils.getActivity(this), R.string.schedule_alert_title_add_fail, R.string.schedule_alert_msg_conflict, false);
    }

    @Override
    public void showDialogFailedAddScheduleInvalid() {
        if (isActive())
            Dialog.show(ActivityUtils.getActivity(this), R.string.schedule_alert_title_add_fail, R.string.schedule_alert_msg_stop_greater_than_start, false);
    }

    private void showDialogFailedAddScheduleOverflow() {
        if (isActive())
            Dialog.show(ActivityUtils.getActivity(this), R.string.schedule_alert_title_add_fail, R.string.schedule_alert_msg_overflow, false);
    }

    @Override
    public void showDialogFailedModifyScheduleDuplicate() {
        if (isActive())
            Dialog.show(ActivityUtils.getActivity(this), R.string.schedule_alert_title_change_fail, R.string.schedule_alert_msg_conflict, false);
    }

    @Override
    public void showDialogFailedModifyScheduleInvalid() {
        if (isActive())
            Dialog.show(ActivityUtils.getActivity(this), R.string.schedule_alert_title_change_fail, R.string.schedule_alert_msg_stop_greater_than_start, false);
    }

    @Override
    public void showDialogFailedCopyScheduleNotSelected() {
        if (isActive())
            Dialog.show(ActivityUtils.getActivity(this), R.string.schedule_alert_title_copy_fail, R.string.schedule_alert_msg_select_day_to_copy, false);
    }

    private void showDialogFailedCopyScheduleOverflow() {
        if (isActive())
            Dialog.show(ActivityUtils.getActivity(this), R.string.schedule_alert_title_copy_fail, R.string.schedule_alert_msg_overflow, false);
    }

    @Override
    public void showDialogAddSchedule() {
        if (mTvSelect == null) return;
        // Outside ALARM mode it counts the items in all bars and refuses to open the dialog when
        // 100 or more already exist. For example, 99 existing items still allow the dialog, and
        // 100 show the overflow message.
        if (mScheduleType != SetupDeviceScheduleActivity.SCHEDULE_TYPE.ALARM && mSvSchedules != null) {
            int totalCount = 0;
            for (SetupScheduleBarView it : mSvSchedules) {
                if (it == null) continue;
                totalCount += it.getItems().size();
            }
            if (totalCount >= SCHEDULE_MAX) {
                showDialogFailedAddScheduleOverflow();
                return;
            }
        }
        DAY_OF_WEEK day = (DAY_OF_WEEK) mTvSelect.getTag();
        Activity activity = ActivityUtils.getActivity(this);
        // Passing null as the item opens the dialog for a new entry on the selected day.
        SetupDeviceScheduleAddDialog dialog = new SetupDeviceScheduleAddDialog(activity, day, null, mScheduleType);
        // The returned boolean decides whether the dialog may close. On a duplicate or invalid
        // item it shows the error and returns false so the dialog stays open; in every other case
        // it returns true. The listener works on day1, the day the dialog hands back, not on the
        // day read above.
        dialog.setOnClickOkBtnListener((day1, itemOld, itemNew) -> {
            int index = day1.getIndex();
            if (mSvSchedules == null || mSvSchedules.get(index) == null) {
                selectDayOfWeek(day1);
                return true;
            }
            // A result other than SUCCEED, DUPLICATE or INVALID returns true without refreshing
            // the list.
            SetupScheduleBarView.RESULT result = mSvSchedules.get(index).addItem(itemNew);
            if (result == SetupScheduleBarView.RESULT.SUCCEED) {
                selectDayOfWeek(day1);
            } else {
                if (result == SetupScheduleBarView.RESULT.DUPLICATE) {
                    showDialogFailedAddScheduleDuplicate();
                    return false;
                } else if (result == SetupScheduleBarView.RESULT.INVALID) {
                    showDialogFailedAddScheduleInvalid();
                    return false;
                }
            }
            return true;
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Follows the same flow as adding, but passes the existing item to the dialog and replaces it
     * in the chosen day's bar. There is no overflow check here, because replacing an item does not
     * raise the count.
     */
    @Override
    public void showDialogModifySchedule(SetupScheduleBarView.Item item) {
        if (mTvSelect == null) return;
        DAY_OF_WEEK day = (DAY_OF_WEEK) mTvSelect.getTag();
        Activity activity = ActivityUtils.getActivity(this);
        SetupDeviceScheduleAddDialog dialog = new SetupDeviceScheduleAddDialog(activity, day, item, mScheduleType);
        dialog.setOnClickOkBtnListener((day1, itemExisting, itemNew) -> {
            int index = day1.getIndex();
            if (mSvSchedules == null || mSvSchedules.get(index) == null) {
                selectDayOfWeek(day1);
                return true;
            }
            SetupScheduleBarView.RESULT result = mSvSchedules.get(index).replaceItem(itemExisting, itemNew);
            if (result == SetupScheduleBarView.RESULT.SUCCEED) {
                selectDayOfWeek(day1);
            } else {
                if (result == SetupScheduleBarView.RESULT.DUPLICATE) {
                    showDialogFailedModifyScheduleDuplicate();
                    return false;
                } else if (result == SetupScheduleBarView.RESULT.INVALID) {
                    showDialogFailedModifyScheduleInvalid();
                    return false;
                }
            }
            return true;
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void showDialogDeleteSchedule(SetupScheduleBarView.Item item) {
        if (!isActive() || mTvSelect == null) return;
        // The day is read before the confirmation opens, so the removal targets the day that was
        // shown when the dialog opened.
        DAY_OF_WEEK day = (DAY_OF_WEEK) mTvSelect.getTag();

        Context context = ActivityUtils.getActivity(this);
        // Each known rec mode maps to its label. A missing or unknown rec mode falls back to the
        // alarm-off label when push mode is non-empty, and to the unknown label otherwise.
        String rec_mode = item.getRecMode() == null ? "" : item.getRecMode();
        String scheduleMode = null;
        if (item.getRecMode() != null) {
            switch (rec_mode) {
                case "event":
                    scheduleMode = context.getString(R.string.schedule_type_event);
                    break;
                case "sleep":
                    scheduleMode = context.getString(R.string.schedule_type_sleep);
                    break;
                case "off":
                    scheduleMode = context.getString(R.string.schedule_type_camera_off);
                    break;
                case "off_rec":
                    scheduleMode = context.getString(R.string.schedule_type_record_off);
                    break;
            }
        }
        if (scheduleMode == null) {
            if (!item.getPushMode().isEmpty()) {
                scheduleMode = context.getString(R.string.schedule_type_alarm_off);
            } else {
                scheduleMode = context.getString(R.string.unknown);
            }
        }
        // The time range uses the same slicing as the list rows, so "0000" and "0600" give
        // "00:00~06:00".
        String message = context.getString(R.string.schedule_alert_msg_delete, scheduleMode,
                item.getStart().substring(0, 2) + ":" + item.getStart().substring(2, 4) + "~" +
                        item.getStop().substring(0, 2) + ":" + item.getStop().substring(2, 4));
        // Only the yes button has a listener; it removes the item from the day's bar and then
        // reselects the day to refresh the list.
        Dialog.show(ActivityUtils.getActivity(this), R.string.schedule_alert_title_delete, message, R.string.button_yes, R.string.button_no, new Dialog.OnClickListener() {
            @Override
            public void onClick() {
                int index = day.getIndex();
                if (mSvSchedules != null && mSvSchedules.get(index) != null) {
                    mSvSchedules.get(index).removeItem(item);
                }
                selectDayOfWeek(day);
            }
        }, null);
    }

    @Override
    public void showDialogCopySchedule() {
        if (!isActive() || mTvSelect == null) return;
        DAY_OF_WEEK day = (DAY_OF_WEEK) mTvSelect.getTag();
        Activity activity = ActivityUtils.getActivity(this);
        SetupDeviceScheduleCopyDialog dialog = new SetupDeviceScheduleCopyDialog(activity, day);
        // The dialog returns a source day and the target days. Returning false keeps the dialog
        // open after the error message.
        dialog.setOnOkBtnClickListener((copyFrom, copyTo) -> {
            if (copyTo.isEmpty()) {
                showDialogFailedCopyScheduleNotSelected();
                return false;
            }

            // Predicts the total after the copy: each target day counts as the source day's size,
            // and every other day keeps its own size. For example, copying 5 Monday items to
            // Tuesday (2 items) and Wednesday (0), with 20 on the other days, gives 5+5+5+20 = 35.
            int index = copyFrom.getIndex();
            List<SetupScheduleBarView.Item> items = mSvSchedules != null ? mSvSchedules.get(index).getItems() : new ArrayList<>();
            int scheduleCount = 0;
            int copyToSize = copyTo.size();
            for (SetupScheduleBarView it : mSvSchedules) {
                if (it == null) continue;
                scheduleCount += copyTo.contains(it.getDayOfWeek()) ? items.size() : it.getItems().size();
            }

            // The check refuses only when the predicted total is above 100, and it is skipped in
            // ALARM mode.
            if (mScheduleType != SetupDeviceScheduleActivity.SCHEDULE_TYPE.ALARM && scheduleCount > SCHEDULE_MAX) {
                showDialogFailedCopyScheduleOverflow();
                return false;
            }

            // Each target bar's items are replaced with the source list through setData. This
            // listener does not refresh the visible list.
            for (int i = 0; i < copyToSize; i++) {
                int copyToIndex = copyTo.get(i).getIndex();
                mSvSchedules.get(copyToIndex).setData(copyTo.get(i), items);
            }
            return true;
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void finish() {
        ActivityUtils.getActivity(this).finish();
    }

    /**
     * Each weekday row selects its DAY_OF_WEEK; clicks from any other view id do nothing.
     */
    @OnClick({R.id.ll_mon, R.id.ll_tue, R.id.ll_wed, R.id.ll_thu, R.id.ll_fri, R.id.ll_sat, R.id.ll_sun})
    public void onScheduleViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_mon:
                selectDayOfWeek(DAY_OF_WEEK.MON);
                break;
            case R.id.ll_tue:
                selectDayOfWeek(DAY_OF_WEEK.TUE);
                break;
            case R.id.ll_wed:
                selectDayOfWeek(DAY_OF_WEEK.WED);
                break;
            case R.id.ll_thu:
                selectDayOfWeek(DAY_OF_WEEK.THU);
                break;
            case R.id.ll_fri:
                selectDayOfWeek(DAY_OF_WEEK.FRI);
                break;
            case R.id.ll_sat:
                selectDayOfWeek(DAY_OF_WEEK.SAT);
                break;
            case R.id.ll_sun:
                selectDayOfWeek(DAY_OF_WEEK.SUN);
                break;
        }
    }

    /**
     * The notice first opens the general schedule FAQ, and ALARM mode replaces that listener with
     * the alarm FAQ. ALARM mode shows motion plus either the doorbell or the sound row, depending
     * on isDoorbell. Every other mode hides all the switch rows, which also empties getData's
     * event list.
     */
    public void setScheduleType(SetupDeviceScheduleActivity.SCHEDULE_TYPE scheduleType, boolean isDoorbell) {
        mScheduleType = scheduleType;
        this.isDoorbell = isDoorbell;
        findViewById(R.id.tvScheduleNotice).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                FaqDetailActivity.start(ActivityUtils.getActivity(SetupDeviceScheduleView.this), FaqType.SETUP_SCHEDULE);
            }
        });

        if (scheduleType == SetupDeviceScheduleActivity.SCHEDULE_TYPE.ALARM) {
            mLlMotion.setVisibility(VISIBLE);
            mLlDoorbell.setVisibility(isDoorbell ? VISIBLE : GONE);
            mLlSound.setVisibility(!isDoorbell ? VISIBLE : GONE);
            eventDivider.setVisibility(VISIBLE);
        } else {
            mLlMotion.setVisibility(GONE);
            mLlDoorbell.setVisibility(GONE);
            mLlSound.setVisibility(GONE);
            eventDivider.setVisibility(GONE);
        }

        // Only ALARM and DOORBELL2 change the description; ALARM also changes the title. Other
        // types keep the layout's texts.
        if (scheduleType == SetupDeviceScheduleActivity.SCHEDULE_TYPE.ALARM) {
            if (mTvTitle != null)
                mTvTitle.setText(R.string.alarm_schedule_title);
            if (mTvDesc != null) {
                mTvDesc.setText(R.string.alarm_schedule_title_default);
                mTvDesc.setTextColor(Color.argb(255, 0, 162, 217));
            }

            findViewById(R.id.tvScheduleNotice).setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    FaqDetailActivity.start(ActivityUtils.getActivity(SetupDeviceScheduleView.this), FaqType.SETUP_SCHEDULE_ALARM);
                }
            });
        } else if (scheduleType == SetupDeviceScheduleActivity.SCHEDULE_TYPE.DOORBELL2) {
            if (mTvDesc != null) {
                mTvDesc.setText(R.string.schedule_default_sleep);
                mTvDesc.setTextColor(Color.parseColor("#FF7F00"));
            }
        }
    }
}

/*
 * Opens the device schedule editor and runs it in one of three modes chosen from intent extras:
 * plain schedule, doorbell2 or alarm. start packs the camera id, the doorbell flags, the time zone
 * and an optional alarm flag into the intent. onCreate binds views, sets up the action bar, builds
 * the presenter around the bound SetupDeviceScheduleView, sets the view's schedule type and then
 * queues loadData. Save collects the view's data for the presenter, and onDestroy tears the
 * presenter down.
 */
package com.zennedex.egloo.setup.device.schedule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zennedex.egloo.R;
import com.zennedex.egloo.base.EglooActivity;
import com.zennedex.egloo.core.model.CommonRequest;

import java.util.List;

public class SetupDeviceScheduleActivity extends EglooActivity {
  private static final String ARG_CAM_ID = "ARG_CAM_ID";
  private static final String ARG_START_BY_ALARM = "ARG_START_BY_ALARM";
  private static final String ARG_TIMEZONE_ID = "ARG_TIMEZONE_ID";
  private static final String ARG_IS_DOORBELL = "ARG_IS_DOORBELL";

  private static final String ARG_IS_DOORBELL2 = "ARG_IS_DOORBELL2";

  /**
   * Leaves out the alarm extra, which onCreate then reads as false, so this behaves like the other
   * overload with startByAlarm false.
   */
  public static void start(Context context, int camId, boolean isDoorbell, boolean isDoorbell2, String timezoneId) {
    Intent i = new Intent(context, SetupDeviceScheduleActivity.class);
    // NEW_TASK allows a non-Activity context; SINGLE_TOP reuses the instance if it is already on
    // top instead of stacking a second one.
    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    i.putExtra(ARG_CAM_ID, camId);
    i.putExtra(ARG_IS_DOORBELL, isDoorbell);
    i.putExtra(ARG_IS_DOORBELL2, isDoorbell2);
    i.putExtra(ARG_TIMEZONE_ID, timezoneId);
    context.startActivity(i);
  }

  public static void start(Context context, int camId, boolean isDoorbell, boolean isDoorbell2, String timezoneId, boolean startByAlarm) {
    Intent i = new Intent(context, SetupDeviceScheduleActivity.class);
    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    i.putExtra(ARG_CAM_ID, camId);
    i.putExtra(ARG_START_BY_ALARM, startByAlarm);
    i.putExtra(ARG_IS_DOORBELL, isDoorbell);
    i.putExtra(ARG_IS_DOORBELL2, isDoorbell2);
    i.putExtra(ARG_TIMEZONE_ID, timezoneId);
    context.startActivity(i);
  }

  @BindView(R.id.tv_actionbar_title)
  TextView mTvActionbarTitle;

  @BindView(R.id.tv_actionbar_end)
  TextView mTvActionbarEnd;

  @BindView(R.id.cv_setup_device_schedule)
  SetupDeviceScheduleView mCvSetupDeviceSchedule;

  private SetupDeviceSchedulePresenter mPresenter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.setup_device_schedule_activity);

    ButterKnife.bind(this);

    // A missing camera id reads as -1, and a missing time zone reads as null; both are passed on
    // to the presenter unchecked.
    int camId = getIntent().getIntExtra(ARG_CAM_ID, -1);
    boolean startByAlarm = getIntent().getBooleanExtra(ARG_START_BY_ALARM, false);
    boolean isDoorbell = getIntent().getBooleanExtra(ARG_IS_DOORBELL, false);
    boolean isDoorbell2 = getIntent().getBooleanExtra(ARG_IS_DOORBELL2, false);
    String timezoneId = getIntent().getStringExtra(ARG_TIMEZONE_ID);

    // Both init calls rely on fields filled by ButterKnife.bind, so they must follow it.
    initActionbar(startByAlarm);
    initPresenter(camId, isDoorbell, isDoorbell2, timezoneId, startByAlarm);
    // Alarm mode wins over doorbell2: for example, startByAlarm true with isDoorbell2 true still
    // selects ALARM.
    if (startByAlarm) {
      mCvSetupDeviceSchedule.setScheduleType(SCHEDULE_TYPE.ALARM, isDoorbell);
      mCvSetupDeviceSchedule.initUiStartByAlarm();
    } else if (mPresenter.isDoorbell2()) {
      mCvSetupDeviceSchedule.setScheduleType(SCHEDULE_TYPE.DOORBELL2, isDoorbell);
    } else {
      mCvSetupDeviceSchedule.setScheduleType(SCHEDULE_TYPE.DEFAULT, isDoorbell);
    }

    if (null != mCvSetupDeviceSchedule) {
      // post defers the load until the view's queued work runs after onCreate returns.
      mCvSetupDeviceSchedule.post(() -> mPresenter.loadData());
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    mPresenter.destroy();
  }

  private void initActionbar(boolean startByAlarm) {
    // Skips setup if either action-bar view is absent.
    if (null == mTvActionbarTitle || null == mTvActionbarEnd) {
      return;
    }

    if (!startByAlarm) {
      mTvActionbarTitle.setText(R.string.schedule_title);
    } else {
      mTvActionbarTitle.setText(R.string.alarm_title);
    }
    mTvActionbarEnd.setText(R.string.button_save);
    mTvActionbarEnd.setVisibility(View.VISIBLE);
  }

  private void initPresenter(int camId, boolean isDoorbell, boolean isDoorbell2, String timezoneId, boolean startByAlarm) {
    mPresenter = new SetupDeviceSchedulePresenter(camId, isDoorbell, isDoorbell2, timezoneId, startByAlarm, mCvSetupDeviceSchedule);
  }

  @OnClick(R.id.ibtn_actionbar_start)
  protected void onBackBtnClicked() {
    finish();
  }

  @OnClick(R.id.tv_actionbar_end)
  protected void onSaveBtnClicked() {
    Pair<CommonRequest.Schedule, List<CommonRequest.Event>> inputData = mCvSetupDeviceSchedule.getData();
    // An empty event list is sent as null, so saving with no events calls saveData(schedule,
    // null).
    mPresenter.saveData(inputData.first, inputData.second.isEmpty() ? null : inputData.second);
  }

  enum SCHEDULE_TYPE {
    DEFAULT, DOORBELL2, ALARM
  }
}

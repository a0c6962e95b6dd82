/*
 * Lets the user request a cloud clip for the camera of the hosting ClipActivity. On attach it
 * reads the camera time zone. On view creation it prefills start and end from the activity's event
 * dates and sets up the speed spinner, then loadClipInfo fetches the recordable window and the
 * remaining and used generate time. The date buttons open pickers bounded by that window. The
 * generate button checks the name, the dates, their order and a one-hour limit, then sends a
 * CamClip request; an accepted status clears the form and reloads the info. Selected times are
 * held as epoch millis, with -1 meaning unset.
 */
package com.zennedex.egloo.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zennedex.egloo.R;
import com.zennedex.egloo.activity.ClipActivity;
import com.zennedex.egloo.adapter.ClipSpeedArrayAdapter;
import com.zennedex.egloo.base.BaseActivity;
import com.zennedex.egloo.base.BaseFragment;
import com.zennedex.egloo.core.model.SvcpResponse;
import com.zennedex.egloo.core.util.ErrorUtils;
import com.zennedex.egloo.core.util.SchedulersHelper;
import com.zennedex.egloo.dialog.ClipDatePickerDialog;
import com.zennedex.egloo.dialog.CustomPlanMessageDialog;
import com.zennedex.egloo.libnetwork.svcp.SvcpRequest;
import com.zennedex.egloo.revision.domain.device.cloud.GenerateDeviceCloudClipUseCase;
import com.zennedex.egloo.revision.domain.device.cloud.GetDeviceCloudClipInfoUseCase;
import com.zennedex.egloo.util.JodaTimeUtils;

import java.util.Arrays;

import kotlin.Lazy;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.koin.java.KoinJavaComponent;

import retrofit2.HttpException;

import timber.log.Timber;

public class ClipGeneratePageFragment extends BaseFragment {
    private static final String LOG_TAG = "ClipGeneratePage";

    private Context mContext;

    @BindView(R.id.button_clip_start_date_value)
    Button mBtnStartDate;
    @BindView(R.id.button_clip_end_date_value)
    Button mBtnEndDate;
    @BindView(R.id.tv_notice_start_date_dst)
    TextView mTvNoticeStartDateDst;
    @BindView(R.id.tv_notice_end_date_dst)
    TextView mTvNoticeEndDateDst;
    @BindView(R.id.edittext_clip_name_value)
    EditText mEtClipName;
    @BindView(R.id.spinner_speed)
    Spinner mSpinnerSpeed;
    @BindView(R.id.chk_smart_timelaps)
    CheckBox mChkSmartTimelaps;

    @BindView(R.id.ll_play_speed_group)
    LinearLayout mLlPlaySpeedGroup;
    @BindView(R.id.ll_smart_timelaps_group)
    LinearLayout mLlSmartTimelapsGroup;

    @BindView(R.id.tv_generate_remain_time)
    TextView tvGenerateRemainTime;
    @BindView(R.id.tv_generate_used_time)
    TextView tvGenerateUsedTime;

    /**
     * Both use cases are resolved through Koin on the first getValue() call, not when the fragment
     * is built.
     */
    private Lazy<GetDeviceCloudClipInfoUseCase> getDeviceCloudClipInfo = KoinJavaComponent.inject(GetDeviceCloudClipInfoUseCase.class);
    private Lazy<GenerateDeviceCloudClipUseCase> generateDeviceCloudClipUseCase = KoinJavaComponent.inject(GenerateDeviceCloudClipUseCase.class);

    /**
     * Spinner position: 0 is normal speed, and the position is also the power of two sent as the
     * play speed, so position 3 requests speed 8.
     */
    private int mSpeedIndex = 0;

    /**
     * Epoch millis of the chosen start and end instants; -1 means none chosen yet.
     */
    private long mSelectedStartDateMillis = -1;
    private long mSelectedEndDateMillis = -1;
    /**
     * Camera time zone, used for date display and the DST notice. It stays UTC until onAttach
     * replaces it.
     */
    private DateTimeZone mDtzCam = DateTimeZone.UTC;

    /**
     * Recordable window from loadClipInfo, passed to the date pickers as their min and max. A null
     * or empty start means there is nothing to clip.
     */
    private String clipStartTime = null;
    private String clipEndTime = null;

    public static ClipGeneratePageFragment newInstance() {
        ClipGeneratePageFragment fragment = new ClipGeneratePageFragment();

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clip_generate_page, container, false);
        bindButterKnife(ButterKnife.bind(this, view));

        // Event dates are UTC strings in compact form. They are parsed to millis, then shown in
        // the camera zone, so with a UTC+9 camera an event at 12:00:00 UTC shows as 21:00:00.
        if (((ClipActivity) mContext).mStartDateFromEvent != null) {
            mSelectedStartDateMillis = JodaTimeUtils.convertDateStrToUtc(((ClipActivity) mContext).mStartDateFromEvent, "yyyyMMdd'T'HHmmss", JodaTimeUtils.UTC_ID).getMillis();
            if (null != mBtnStartDate) {
                mBtnStartDate.setText(JodaTimeUtils.getStrDate(mSelectedStartDateMillis, "yyyy.MM.dd HH:mm:ss", mDtzCam));
            }
            updateUiNoticeDst(mTvNoticeStartDateDst, mDtzCam, mSelectedStartDateMillis);
        }
        if (((ClipActivity) mContext).mEndDateFromEvent != null) {
            mSelectedEndDateMillis = JodaTimeUtils.convertDateStrToUtc(((ClipActivity) mContext).mEndDateFromEvent, "yyyyMMdd'T'HHmmss", JodaTimeUtils.UTC_ID).getMillis();
            if (null != mBtnEndDate) {
                mBtnEndDate.setText(JodaTimeUtils.getStrDate(mSelectedEndDateMillis, "yyyy.MM.dd HH:mm:ss", mDtzCam));
            }
            updateUiNoticeDst(mTvNoticeEndDateDst, mDtzCam, mSelectedEndDateMillis);
        }


        // The smart-lapse choice is kept in the checkbox's activated state, not its checked state.
        // The click handler toggles it and generateClip reads it.
        mChkSmartTimelaps.setActivated(true);

        mLlPlaySpeedGroup.setVisibility(View.VISIBLE);

        String[] speedItems = getResources().getStringArray(R.array.spinneritems_speed);
        ClipSpeedArrayAdapter adapterStartHour = new ClipSpeedArrayAdapter(mContext, Arrays.asList(speedItems));
        mSpinnerSpeed.setAdapter(adapterStartHour);
        mSpinnerSpeed.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mSpeedIndex = position;

                // Smart time-lapse only affects sped-up clips, because generateClip sends "normal"
                // at position 0, so its option is hidden there.
                if (mSpeedIndex == 0) {
                    mLlSmartTimelapsGroup.setVisibility(View.GONE);
                } else {
                    mLlSmartTimelapsGroup.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after the views exist, because the success callback writes into the two
        // generate-time text views.
        loadClipInfo();
    }

    //클립 가능 기간 조회
    private void loadClipInfo(){
        showLoadingIndicator();
        int camId = ((ClipActivity) mContext).mCamId;

        // The request runs on the io scheduler and results arrive on the UI thread. The
        // subscription is handed to addDisposable.
        addDisposable(getDeviceCloudClipInfo.getValue()
                .invoke(camId)
                .subscribeOn(SchedulersHelper.io())
                .observeOn(SchedulersHelper.ui())
                .subscribe(result -> {
                    // The first part of the result pair carries the recordable window, and the
                    // second carries the generate-time texts.
                    clipStartTime = result.getFirst().getStartTime();
                    clipEndTime = result.getFirst().getEndTime();
                    tvGenerateRemainTime.setText(result.getSecond().getRemainDurationText());
                    tvGenerateUsedTime.setText(result.getSecond().getUseDurationText());
                    hideLoadingIndicator();
                }, t -> {
                    Timber.e(t);
                    BaseActivity activity = ((BaseActivity) mContext);
                    if (t instanceof HttpException) {
                        HttpException httpException = (HttpException) t;
                        // 204 and 404 both mean there is no clip data, so they get a plain message
                        // instead of the network-failure dialog with an error code.
                        if (httpException.code() == 204 ||
                                httpException.code() == 404) {
                            activity.showDialogDefault(R.string.cliplist_title, R.string.error_cause_no_data, true);
                        } else {
                            activity.showDialogWithErrCode(R.string.cliplist_title, R.string.cliplist_alert_msg_get_network_fail, t, true);
                        }
                    } else {
                        activity.showDialogWithErrCode(R.string.cliplist_title, R.string.cliplist_alert_msg_get_network_fail,  t, true);
                    }
                    hideLoadingIndicator();
                }));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;

        // onAttach runs before onCreateView, so the zone is set before the prefilled dates are
        // formatted with it.
        mDtzCam = JodaTimeUtils.getDateTimeZone(((ClipActivity) mContext).timezoneId);
    }

    private void generateClip() {
        // Checks run in order and stop at the first failure: empty name, missing start, missing
        // end, end not after start, span over one hour.
        String clipName = mEtClipName.getText().toString();

        if (clipName.trim().isEmpty()) {
            ((ClipActivity) mContext).showDialogDefault(R.string.clipmaker_alert_title_make_fail, R.string.clipmaker_alert_msg_empty_name, false);
            return;
        }

        // A start counts as present when the button shows text; mSelectedStartDateMillis is not
        // checked here.
        if (mBtnStartDate.getText().toString().isEmpty()) {
            ((ClipActivity) mContext).showDialogDefault(R.string.clipmaker_alert_title_make_fail, R.string.clipmaker_alert_msg_empty_start, false);
            return;
        }

        if (mBtnEndDate.getText().toString().isEmpty()) {
            ((ClipActivity) mContext).showDialogDefault(R.string.clipmaker_alert_title_make_fail, R.string.clipmaker_alert_msg_empty_stop, false);
            return;
        }

        DateTime dtStartDate = new DateTime(mSelectedStartDateMillis).withZone(DateTimeZone.UTC);
        DateTime dtEndDate = new DateTime(mSelectedEndDateMillis).withZone(DateTimeZone.UTC);
        // Comparison is on raw instants; the UTC zone does not change the millis. An end equal to
        // the start also fails, because the difference is 0.
        if (dtStartDate.getMillis() - dtEndDate.getMillis() >= 0) {
            ((ClipActivity) mContext).showDialogDefault(R.string.clipmaker_alert_title_make_fail, R.string.clipmaker_alert_msg_stop_over_start, false);
            return;
        }

        // clips may span at most one hour
        if (dtEndDate.getMillis() - dtStartDate.getMillis() > 3600000L) {
            ((ClipActivity) mContext).showDialogDefault(R.string.clipmaker_alert_title_make_fail, R.string.clipmaker_alert_msg_max_duration, false);
            // One hour is 3,600,000 ms: a span of 3,600,000 passes and 3,600,001 fails.
            return;
        }

        // Every path from here hides the indicator again, in the success callback or the error
        // callback.
        showLoadingIndicator();

        Integer clipToken;
        String smartLapseYn;
        int playSpeed;

        clipToken = null;
        
        // "smart_lapse" is sent only when the speed is above normal and the checkbox is activated.
        // For example, position 2 with it activated gives "smart_lapse", while position 0 always
        // gives "normal".
        if (mSpeedIndex == 0 || !mChkSmartTimelaps.isActivated()) {
            smartLapseYn = "normal";
        } else {
            smartLapseYn = "smart_lapse";
        }
        
        // Position 0 gives 1, 1 gives 2 and 2 gives 4; Math.pow is exact for these small powers,
        // so the int cast loses nothing.
        playSpeed = (int)(Math.pow(2, mSpeedIndex));

        // Times are sent in UTC, in the same compact pattern used to parse the event dates in
        // onCreateView.
        String startDateToFormat = JodaTimeUtils.getStrDateToUTC(mSelectedStartDateMillis, "yyyyMMdd'T'HHmmss");
        String endDateToFormat = JodaTimeUtils.getStrDateToUTC(mSelectedEndDateMillis, "yyyyMMdd'T'HHmmss");
        SvcpRequest.CamClip clip = new SvcpRequest.CamClip(clipToken, clipName, startDateToFormat, endDateToFormat, smartLapseYn, playSpeed);

        int camId = ((ClipActivity) mContext).mCamId;

        addDisposable(generateDeviceCloudClipUseCase.getValue()
                .invoke(camId, clip)
                .subscribeOn(SchedulersHelper.io())
                .observeOn(SchedulersHelper.ui())
                .subscribe(result -> {
                    hideLoadingIndicator();

                    SvcpResponse.CamClip.CamClipStatus clipReqStatus = result.getCamClipStatus();
                    ClipActivity activity = ((ClipActivity) mContext);

                    // READY, ING and FINISH all count as accepted. ERR_306 has its own message,
                    // and any other status is reported with the raw status wrapped in an
                    // InvalidClipStateException.
                    switch (clipReqStatus) {
                        case READY:
                        case ING:
                        case FINISH:
                            // The form is reset before the quota reload, so the reload's loading
                            // indicator appears over an empty form.
                            clear();
                            activity.showDialogDefault(R.string.clipmaker_alert_title, R.string.clipmaker_alert_msg_req_success, false);
                            loadClipInfo();
                            break;
                        case ERR_306:
                            activity.showDialogDefault(R.string.clipmaker_alert_title_make_fail, R.string.clipmaker_alert_msg_req_overflow, false);
                            break;
                        default:
                            activity.showDialogWithErrCode(R.string.clipmaker_alert_title_make_fail, R.string.clipmaker_alert_msg_req_network_fail, new ErrorUtils.InvalidClipStateException(result.getStatus()), false);
                            break;
                    }
                }, t -> {
                    ((ClipActivity) mContext).showDialogWithErrCode(R.string.clipmaker_alert_title_make_fail, R.string.clipmaker_alert_msg_req_network_fail, t, false);
                    Timber.e(t);
                    hideLoadingIndicator();
                }));
    }

    /**
     * One handler serves all four ids, and view.getId() picks the action.
     */
    @OnClick({R.id.button_clip_start_date_value, R.id.button_clip_end_date_value, R.id.chk_smart_timelaps, R.id.button_bottom_right})
    void onButtonClick(View view) {
        switch (view.getId()) {
            case R.id.button_bottom_right:
                generateClip();
                break;
            case R.id.button_clip_start_date_value:
                // The date pickers need the window from loadClipInfo. Without a start time there
                // is nothing to pick from, so a message is shown instead.
                if (isNoRecData()) {
                    showDialogNoData();
                    break;
                }

                showDialogStartDatePicker();
                break;
            case R.id.button_clip_end_date_value:
                if (isNoRecData()) {
                    showDialogNoData();
                    break;
                }

                showDialogEndDatePicker();
                break;
            case R.id.chk_smart_timelaps:
                // The activated state flips on each tap, and that is what generateClip reads.
                mChkSmartTimelaps.setActivated(!mChkSmartTimelaps.isActivated());
                break;
        }
    }

    /**
     * Returns the form to its defaults. The activity's event dates are cleared so that
     * onCreateView does not prefill them again if the view is rebuilt.
     */
    private void clear() {
        if (null != mContext) {
            ((ClipActivity) mContext).mStartDateFromEvent = null;
            ((ClipActivity) mContext).mEndDateFromEvent = null;
        }

        if (null != mEtClipName) mEtClipName.setText("");
        if (null != mBtnStartDate) {
            mBtnStartDate.setText("");
            mSelectedStartDateMillis = -1;
        }
        if (null != mTvNoticeStartDateDst) {
            mTvNoticeStartDateDst.setVisibility(View.GONE);
        }
        if (null != mBtnEndDate) {
            mBtnEndDate.setText("");
            mSelectedStartDateMillis = -1;
        }
        if (null != mTvNoticeEndDateDst) {
            mTvNoticeEndDateDst.setVisibility(View.GONE);
            mSelectedEndDateMillis = -1;
        }

        // Normal speed, smart lapse activated and its group hidden, matching the state
        // onCreateView sets up.
        if (null != mSpinnerSpeed) mSpinnerSpeed.setSelection(0);
        if (null != mChkSmartTimelaps) mChkSmartTimelaps.setActivated(true);
        if (null != mLlSmartTimelapsGroup) mLlSmartTimelapsGroup.setVisibility(View.GONE);
    }

    /**
     * True before loadClipInfo succeeds, after it fails, or when the server gives no start time.
     */
    private boolean isNoRecData() {
        if (clipStartTime == null || clipStartTime.isEmpty()) {
            return true;
        }

        return false;
    }

    private void showDialogNoData() {
        // A message dialog with a single OK button that only dismisses it.
        final CustomPlanMessageDialog dl = new CustomPlanMessageDialog((ClipActivity) mContext);
        dl.CustomSetMessage(R.string.clipmaker_alert_msg_no_data);
        dl.CustomSetOKButton(R.string.button_ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dl.dismiss();
            }
        });
        dl.show();
    }

    private void showDialogStartDatePicker() {
        // The picker gets the camera zone id, the recordable window as bounds and the current
        // start (-1 if none) as its initial value.
        String dtzId = mDtzCam.getID();

        String inputMax = clipEndTime;
        String inputMin = clipStartTime;
        final ClipDatePickerDialog dlg = new ClipDatePickerDialog(mContext, inputMin, inputMax, mSelectedStartDateMillis, dtzId);
        dlg.setCustomTitle(R.string.schedule_start);
        dlg.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // onDismiss runs for every way of closing the dialog; only an OK press commits the
                // picked value and updates the button and the DST notice.
                if (dlg.isClickedOkBtn()) {
                    mSelectedStartDateMillis = dlg.getSelectedDateTimeMillis();
                    if (null != mBtnStartDate) {
                        mBtnStartDate.setText(dlg.getSelectedStrDateTime());
                    }
                    updateUiNoticeDst(mTvNoticeStartDateDst, mDtzCam, mSelectedStartDateMillis);
                }
            }
        });

        dlg.show();
    }

    private void showDialogEndDatePicker() {
        String dtzId = mDtzCam.getID();

        String inputMax = clipEndTime;
        String inputMin = clipStartTime;

        // The end picker opens at the chosen end, or at the chosen start when no end is set yet;
        // if neither is set, -1 is passed.
        long defTime = mSelectedEndDateMillis == -1 ? mSelectedStartDateMillis : mSelectedEndDateMillis;

        final ClipDatePickerDialog dlg = new ClipDatePickerDialog(mContext, inputMin, inputMax, defTime, dtzId);
        dlg.setCustomTitle(R.string.schedule_stop);
        dlg.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (dlg.isClickedOkBtn()) {
                    mSelectedEndDateMillis = dlg.getSelectedDateTimeMillis();
                    if (null != mBtnEndDate) {
                        mBtnEndDate.setText(dlg.getSelectedStrDateTime());
                    }
                    updateUiNoticeDst(mTvNoticeEndDateDst, mDtzCam, mSelectedEndDateMillis);
                }
            }
        });

        dlg.show();
    }

    /**
     * Shows the notice when the instant falls outside the zone's standard offset, as during
     * daylight saving time. For a zone that moves one hour ahead in summer, a summer instant shows
     * it and a winter instant hides it. A null zone or view only logs and leaves the visibility
     * unchanged.
     */
    private void updateUiNoticeDst(View targetView, DateTimeZone dtz, long dateTimeMillis) {
        if (dtz == null) {
            Timber.d("[UPDATE_UI_NOTICE_DST][ERROR] ClipGeneratePageFragment::updateUiNoticeDst dtz is null");
            return;
        }
        if (targetView == null) {
            Timber.d("[UPDATE_UI_NOTICE_DST][ERROR] ClipGeneratePageFragment::updateUiNoticeDst target view is null");
            return;
        }
        if (dtz.isStandardOffset(dateTimeMillis)) {
            targetView.setVisibility(View.GONE);
        } else {
            targetView.setVisibility(View.VISIBLE);
        }
    }
}

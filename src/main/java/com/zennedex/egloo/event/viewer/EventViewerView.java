/*
 * Plays back one recorded camera event, with a seek bar, a replay button, event type and local
 * date labels, and a button for making a clip. setPresenter fills the labels and the seek bar from
 * the presenter's event and wires up the MediaView callback. onResume, seek releases and replay
 * taps all go through startEventPlay, which asks the presenter for a playback URL; playEvent takes
 * a URL and a start second and opens the MediaView there. TmvCallback moves the seek bar as the
 * player reports time, and stops playback at end of file, on errors, or once play time passes the
 * event length. mStartPos, mIsTracking and mIsPlaying are shared between the seek bar listener,
 * the player callbacks and the start and stop paths.
 */
package com.zennedex.egloo.event.viewer;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zennedex.egloo.R;
import com.zennedex.egloo.activity.ClipActivity;
import com.zennedex.egloo.base.BaseContentView;
import com.zennedex.egloo.core.model.SvcpResponse;
import com.zennedex.egloo.dialog.Dialog;
import com.zennedex.egloo.libsdk.mediaplayer.MediaCallback;
import com.zennedex.egloo.libsdk.mediaplayer.MediaState;
import com.zennedex.egloo.libsdk.mediaplayer.MediaView;
import com.zennedex.egloo.libsdk.mediaplayer.exception.NotYetAvailableSurfaceException;
import com.zennedex.egloo.libsdk.mediaplayer.model.OpenInfo;
import com.zennedex.egloo.revision.domain.GetDeviceEventPlayUrlUseCase;
import com.zennedex.egloo.util.ActivityUtils;
import com.zennedex.egloo.util.DeviceInfoUtils;
import com.zennedex.egloo.util.JodaTimeUtils;

import kotlin.Lazy;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.koin.java.KoinJavaComponent;

public class EventViewerView extends BaseContentView implements EventViewerContract.View {
    /**
     * Resolved lazily through Koin, so the use case is first created when playEvent calls
     * getValue. It turns the RTMP URL plus a wanted absolute time in epoch milliseconds into the
     * URL that is actually opened.
     */
    private final Lazy<GetDeviceEventPlayUrlUseCase> getDeviceEventPlayUrlUseCase = KoinJavaComponent.inject(GetDeviceEventPlayUrlUseCase.class);

    /**
     * Called after a tap on the video in landscape, with the bar's new visibility rather than its
     * old one.
     */
    interface OnToggleControllerListener {
        void onToggle(boolean isShown);
    }

    private OnToggleControllerListener mOnToggleControllerListener;
    private EventViewerContract.Presenter mPresenter;
    /**
     * True after init and while attached to a window, false after detach. It gates the progress
     * dialog calls and every runOnUiThread post, so player callbacks that arrive after detach
     * change nothing on screen.
     */
    private boolean mActive = false;

    /**
     * Full physical screen size, read once in init; setOrientation does nothing while this is
     * null.
     */
    private Point mPtWindow;

    @BindView(R.id.cl_event_viewer_view_content)    ConstraintLayout mClMain;
    @BindView(R.id.tmv_event)           MediaView mTmvEvent;
    @BindView(R.id.ibtn_replay)         ImageButton mIbtnReplay;
    @BindView(R.id.tv_cur_time)         TextView mTvCurTime;
    @BindView(R.id.sb_player)           SeekBar mSbPlayer;
    @BindView(R.id.tv_duration)         TextView mTvDuration;
    @BindView(R.id.ll_bottom_bar)       LinearLayout mLlBottomBar;
    @BindView(R.id.tv_event_type)       TextView mTvEventType;
    @BindView(R.id.tv_date_info)        TextView mTvDateInfo;
    @BindView(R.id.rl_info)             RelativeLayout mRlInfo;
    @BindView(R.id.btn_make_clip)       Button mBtnMakeClip;

    /**
     * Second offset into the event where the current playback began. Player time stamps are
     * relative to it, so onPlayTime adds it back to get the seek bar position.
     */
    private int mStartPos = 0;
    /**
     * Event length, computed as end time minus start time; onPlayTime also uses it as the limit
     * past which playback is stopped.
     */
    private long mDurationMillis = 0;
    /**
     * Set while the user drags the seek bar, so player updates do not move the thumb; it is
     * cleared only in playEvent.
     */
    private boolean mIsTracking = false;
    /**
     * False from startEventPlay until the first I-frame is shown; onPlayTime ignores time ticks
     * while it is false.
     */
    private boolean mIsPlaying = false;

    ////////////////
    // Constructor
    ////////////////

    public EventViewerView(Context context) {
        super(context);
    }

    public EventViewerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    ///////////
    // Method
    ///////////

    @Override
    public void onDestroy() {
    }

    @Override
    protected void init() {
        // Inflation must come before ButterKnife.bind, so that bind finds the child views; bind
        // also wires up the replay and make-clip click handlers.
        inflate(getContext(), R.layout.event_viewer_view_content, this);

        ButterKnife.bind(this);

        mPtWindow = DeviceInfoUtils.getRealSize(getContext());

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
        if (isActive()) {
            showProgressDialog();
        }
    }

    @Override
    public void hideLoadingIndicator() {
        if (isActive()) {
            hideProgressDialog();
        }
    }

    @Override
    public void setPresenter(EventViewerContract.Presenter presenter) {
        mPresenter = presenter;
        // All three init steps read mPresenter, so they run only here, after it is set; initVideo
        // also hides the replay button.
        initInfo();
        initSeekBar();
        initVideo();
    }

    @Override
    public boolean isActive() {
        return mActive;
    }

    /////////////////
    // Inner Method
    /////////////////

    @OnClick(R.id.ibtn_replay)
    public void onBtnReplayClicked() {
        startEventPlay(0);
    }

    @OnClick(R.id.btn_make_clip)
    public void onBtnMakeClipClicked() {
        // Opens clip creation for the same camera and event window, passing the raw UTC start and
        // end strings together with the camera's time zone id.
        ClipActivity.start(ActivityUtils.getActivity(this),
                mPresenter.getCamId(),
                mPresenter.getName(),
                mPresenter.getTimezoneId(),
                mPresenter.getEvent().getStartTime(),
                mPresenter.getEvent().getEndTime());
    }

    @Override
    public void onResume() {
        // Each resume restarts playback from the event's first second, not from where it paused.
        mStartPos = 0;
        startEventPlay(mStartPos);
    }

    @Override
    public void onPause() {
        // Stops with the blocking UI (replay button shown, seek bar at its end) and then also
        // stops the codec.
        stopEvent(true);
        mTmvEvent.stopCodec();
    }

    @Override
    public void setOnToggleControllerListener(OnToggleControllerListener listener) {
        mOnToggleControllerListener = listener;
    }

    @Override
    public void setOrientation(int orientation) {
        if (mPtWindow == null)
            return;

        // Uses the shorter screen side. For a 1080 x 2340 screen this is 1080, so the portrait
        // video height is (1080 / 16) * 9 = 67 * 9 = 603, because integer division truncates
        // first.
        int height = (mPtWindow.y > mPtWindow.x) ? mPtWindow.x : mPtWindow.y;

        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(mClMain);

        // In portrait the video gets a fixed 16:9 height, the bottom bar sits below it, and the
        // info and clip button are shown. In landscape the video stretches to the parent bottom,
        // the info and clip button are hidden, and a half-transparent bottom bar is pinned at the
        // bottom.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            constraintSet.constrainHeight(R.id.tmv_event, (height / 16) * 9);
            constraintSet.setVisibility(R.id.rl_info, View.VISIBLE);
            constraintSet.setVisibility(R.id.btn_make_clip, View.VISIBLE);
            constraintSet.setVisibility(R.id.ll_bottom_bar, View.VISIBLE);
            constraintSet.setAlpha(R.id.ll_bottom_bar, 1f);
            constraintSet.connect(R.id.tmv_event, ConstraintSet.BOTTOM, ConstraintSet.UNSET, ConstraintSet.BOTTOM, 0);
            constraintSet.connect(R.id.ll_bottom_bar, ConstraintSet.TOP, R.id.tmv_event, ConstraintSet.BOTTOM, 0);
            constraintSet.connect(R.id.ll_bottom_bar, ConstraintSet.BOTTOM, ConstraintSet.UNSET, ConstraintSet.BOTTOM, 0);
        } else {
            constraintSet.constrainHeight(R.id.tmv_event, 0);
            constraintSet.setVisibility(R.id.rl_info, View.GONE);
            constraintSet.setVisibility(R.id.btn_make_clip, View.GONE);
            constraintSet.setAlpha(R.id.ll_bottom_bar, 0.5f);
            constraintSet.connect(R.id.tmv_event, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);
            constraintSet.connect(R.id.ll_bottom_bar, ConstraintSet.TOP, ConstraintSet.UNSET, ConstraintSet.TOP, 0);
            constraintSet.connect(R.id.ll_bottom_bar, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);
        }
        constraintSet.applyTo(mClMain);
    }

    @Override
    public void showDialogFailedPlayEvent() {
        Dialog.show(
                ActivityUtils.getActivity(this),
                R.string.eventviewer_alert_title_fail,
                R.string.eventviewer_alert_msg_fail,
                false);
    }

    private void initInfo() {
        if (mTvEventType == null || mTvDateInfo == null)
            return;

        // 이벤트 타입
        SvcpResponse.StgEvent.TypeCode eventTypeCode = mPresenter.getEvent().getTypeCode();
        // Sound and push-bell codes get their own labels; any other code, including null, is shown
        // as motion.
        if (eventTypeCode == SvcpResponse.StgEvent.TypeCode.SOUND)
            mTvEventType.setText(R.string.event_sound);
        else if (eventTypeCode == SvcpResponse.StgEvent.TypeCode.PUSH_BELL)
            mTvEventType.setText(R.string.event_pushbell);
        else
            mTvEventType.setText(R.string.event_motion);

        // 날짜
        String startTimeUTC = mPresenter.getEvent().getStartTime();
        String endTimeUTC = mPresenter.getEvent().getEndTime();
        String timeZone = mPresenter.getTimezoneId();

        // Event times arrive as compact UTC strings and are shown in the camera's time zone id
        // from the presenter, joined as "from ~ to".
        String from = JodaTimeUtils.convertDateStrToDateStr(startTimeUTC, "yyyyMMdd'T'HHmmss", JodaTimeUtils.UTC_ID, "yyyy.MM.dd HH:mm:ss", timeZone);
        String to = JodaTimeUtils.convertDateStrToDateStr(endTimeUTC, "yyyyMMdd'T'HHmmss", JodaTimeUtils.UTC_ID, "yyyy.MM.dd HH:mm:ss", timeZone);

        mTvDateInfo.setText(String.format("%s ~ %s", from, to));
    }

    private void initSeekBar() {
        if (mTvDuration == null || mSbPlayer == null)
            return;

        String startTimeUTC = mPresenter.getEvent().getStartTime();
        String endTimeUTC = mPresenter.getEvent().getEndTime();

        DateTime start = JodaTimeUtils.convertDateStrToUtc(startTimeUTC, "yyyyMMdd'T'HHmmss", JodaTimeUtils.UTC_ID);
        DateTime end = JodaTimeUtils.convertDateStrToUtc(endTimeUTC, "yyyyMMdd'T'HHmmss", JodaTimeUtils.UTC_ID);

        // Example: a start of 12:00:00 and an end of 12:01:30 give 90000 ms. The duration label
        // then reads 00:01:30 and the seek bar runs from 0 to 90, one step per second.
        mDurationMillis = end.getMillis() - start.getMillis();
        mTvDuration.setText(convertTimeText((int) (mDurationMillis / 1000)));
        mSbPlayer.setMax((int) (mDurationMillis / 1000));

        mSbPlayer.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Fires for user drags and for programmatic setProgress alike, so the current-time
                // label follows both.
                changeSeekTimeText(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Stops with the loading UI rather than the replay state while the thumb is held.
                mIsTracking = true;
                stopEvent(false);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Restarts playback from the released position in seconds; mIsTracking stays true
                // until playEvent runs.
                startEventPlay(seekBar.getProgress());
            }
        });
    }

    private void initVideo() {
        if (mTmvEvent == null)
            return;

        TmvCallback tmvCallback = new TmvCallback();
        mTmvEvent.setCallback(tmvCallback);
        mTmvEvent.setEnableZoom(false);
        mTmvEvent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on the video toggle the bottom bar only in landscape; in portrait a tap
                // does nothing.
                int orientation = getResources().getConfiguration().orientation;
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    toggleController();
                }
            }
        });

        hideReplayBtn();
    }

    private void changeSeekBarProgress(int seek) {
        // Ignored while the user drags, so player progress does not pull the thumb away from the
        // finger.
        if (mIsTracking)
            return;

        if (mSbPlayer != null)
            mSbPlayer.setProgress(seek);
    }

    private void changeSeekTimeText(int seek) {
        if (mTvCurTime != null)
            mTvCurTime.setText(convertTimeText(seek));
    }

    private String convertTimeText(int second) {
        // Treats the seconds as an offset from the epoch in UTC and formats only the clock part,
        // so 90 becomes 00:01:30.
        return JodaTimeUtils.getStrDateToUTC(new DateTime(second * 1000).withZone(DateTimeZone.UTC).getMillis(), "HH:mm:ss");
    }

    private void showReplayBtn() {
        if (mIbtnReplay != null)
            mIbtnReplay.setVisibility(VISIBLE);
    }

    private void hideReplayBtn() {
        if (mIbtnReplay != null)
            mIbtnReplay.setVisibility(GONE);
    }

    private void showBottomBar() {
        if (mLlBottomBar != null)
            mLlBottomBar.setVisibility(VISIBLE);
    }

    private void hideBottomBar() {
        if (mLlBottomBar != null)
            mLlBottomBar.setVisibility(GONE);
    }

    private void toggleController() {
        if (mLlBottomBar == null)
            return;

        // A visible bar is hidden and reported to the listener as false; a hidden bar is shown and
        // reported as true.
        boolean old = (mLlBottomBar.getVisibility() == VISIBLE) ? true : false;
        if (old)
            hideBottomBar();
        else
            showBottomBar();

        if (mOnToggleControllerListener != null)
            mOnToggleControllerListener.onToggle(!old);
    }

    private void updateUiVideoPlaying() {
        // The MediaView state update runs on the calling thread. Only the replay button change is
        // posted through runOnUiThread, which drops it when the view is inactive.
        if (mTmvEvent != null)
            mTmvEvent.updateUiVideoPlayingState();

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideReplayBtn();
            }
        });
    }

    private void updateUiVideoBlocking() {
        if (mTmvEvent != null)
            mTmvEvent.updateUiVideoBlockingState(true);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // On a block the seek bar jumps to its maximum, so it shows the end before the
                // replay button appears; the jump is skipped while the user is dragging.
                changeSeekBarProgress((mSbPlayer != null) ? mSbPlayer.getMax() : 0);
                showReplayBtn();
            }
        });
    }

    private void updateUiVideoLoading() {
        if (mTmvEvent != null)
            mTmvEvent.updateUiVideoLoadingState(true);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideReplayBtn();
            }
        });
    }

    private void startEventPlay(final int startPos) {
        if (mTmvEvent == null)
            return;

        // Cleared before the new request, so onPlayTime ignores ticks until the new stream's first
        // I-frame.
        mIsPlaying = false;

        changeSeekBarProgress(startPos);
        updateUiVideoLoading();
        // Asks the presenter for a playback URL that starts startPos seconds into the event.
        mPresenter.getMediaPlaybackUrl(startPos);
    }

    @Override
    public void playEvent(String rtmpUrl, int startPos) {
        String startTimeUTC = mPresenter.getEvent().getStartTime();
        DateTime startTimeDateTime = JodaTimeUtils.convertDateStrToUtc(startTimeUTC, "yyyyMMdd'T'HHmmss", JodaTimeUtils.UTC_ID);

        // The wanted time is the event start plus startPos seconds. For example, startPos 30 on an
        // event starting at 12:00:00 UTC gives 12:00:30, which is passed on as epoch milliseconds.
        DateTime wantTimeDateTime = startTimeDateTime.plusSeconds(startPos);
        String properUrl = getDeviceEventPlayUrlUseCase.getValue().invoke( rtmpUrl, wantTimeDateTime.getMillis() );

        if (mTmvEvent != null) {
            mTmvEvent.open(
                    properUrl,
                    null,
                    startPos,
                    MediaState.PlayMode.PLAYBACK,
                    MediaState.StandardMode.VIDEO,
                    MediaState.AudioMode.MUSIC,
                    0,
                    1,
                    null,
                    new MediaCallback.OnOpen() {
                        @Override
                        public void onSucceed(OpenInfo openInfo) {
                        }

                        @Override
                        public void onFailed(Throwable e) {
                            if (e instanceof NotYetAvailableSurfaceException) {
                                // surface not ready yet, retry from the start
                                startEventPlay(0);
                            } else {
                                stopEvent(true);
                                showDialogFailedPlayEvent();
                            }
                        }
                    });
        }

        // Recorded once open is issued, not on success. mIsTracking is cleared here so the seek
        // bar follows the player again.
        mStartPos = startPos;
        mIsTracking = false;
    }

    @Override
    public void stopEvent(boolean toBeBlockPlay) {
        if (mTmvEvent != null) {
            // Interrupts and then closes the player. The flag chooses the UI left behind: blocking
            // (seek bar at its end, replay shown) or loading (used while the user drags).
            mTmvEvent.interrupt();
            mTmvEvent.close();

            if (toBeBlockPlay)
                updateUiVideoBlocking();
            else
                updateUiVideoLoading();
        }
    }

    private void runOnUiThread(Runnable runnable) {
        Activity activity = ActivityUtils.getActivity(this);
        // Posts are dropped when the view is inactive or when its activity is finishing or
        // destroyed.
        if (!isActive() || activity.isDestroyed() || activity.isFinishing())
            return;

        activity.runOnUiThread(runnable);
    }

    /**
     * View changes are posted through runOnUiThread, and onPlayTime does all of its work inside
     * the post.
     */
    class TmvCallback implements MediaCallback {
        @Override
        public void onError(Throwable e) {
            // The failure dialog is posted, while the stop below runs at once on the calling
            // thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showDialogFailedPlayEvent();
                }
            });
            stopEvent(true);
        }

        @Override
        public void onPlayFirstIFrame(int width, int height) {
            updateUiVideoPlaying();
            mIsPlaying = true;
        }

        @Override
        public void onPlayTime(final long curPts, final long diffTimeMillis) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mIsPlaying == false)
                        return;

                    // Time stamps count 90000 ticks per second. With mStartPos 10 and curPts
                    // 450000, ceil(5.0) gives 5, so the thumb moves to 15.
                    int sec = mStartPos + (int) Math.ceil(curPts / 90000.0);
                    changeSeekBarProgress(sec);

                    // curPts / 90 is milliseconds. The same example gives 5000 + 10000 = 15000,
                    // which stops any event of 14000 ms or less, one second past its length.
                    if (curPts / 90 + mStartPos * 1000 >= mDurationMillis + 1000)
                        stopEvent(true);
                }
            });
        }

        @Override
        public boolean onAvailableNextFile() {
            return false;
        }

        @Override
        public void onEndOfFile() {
            // Both end of file and codec errors leave the blocking UI with the replay button,
            // without showing the failure dialog.
            stopEvent(true);
        }

        @Override
        public void onCodecError(Exception e) {
            stopEvent(true);
        }

        @Override
        public void onChangeResolution(int width, int height) {
        }

        @Override
        public void onReceiveStart() {
        }

        @Override
        public void onReceiveData(int length) {
        }

        @Override
        public void onReceiveStop() {
        }

        @Override
        public void onErrorBwd(int error) {
        }

        @Override
        public void onDetectBpm(int status, int bpm, int left, int top, int right, int bottom) {
        }
    }
}

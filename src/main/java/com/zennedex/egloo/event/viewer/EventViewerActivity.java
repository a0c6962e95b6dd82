/*
 * Hosts playback of one recorded event. start packs the camera id, name, event and time zone into
 * the Intent, and onCreate reads them back, binds the views and builds an EventViewerPresenter
 * around the EventViewerView. Lifecycle callbacks are forwarded to that view, and its controller
 * toggle shows or hides the action bar. The layout is rebuilt with a ConstraintSet on resume and
 * on each configuration change: in portrait the viewer sits below the action bar, and otherwise it
 * fills the parent under a half-transparent action bar.
 */
package com.zennedex.egloo.event.viewer;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zennedex.egloo.R;
import com.zennedex.egloo.base.EglooActivity;
import com.zennedex.egloo.core.model.SvcpResponse;

import java.util.Objects;

public class EventViewerActivity extends EglooActivity {
    /**
     * Keys for the Intent extras, written in start and read back in onCreate.
     */
    private static final String ARG_CAM_ID = "ARG_CAM_ID";
    private static final String ARG_NAME = "ARG_NAME";
    private static final String ARG_EVENT_DATA = "ARG_EVENT_DATA";
    private static final String ARG_TIMEZONE_ID = "ARG_TIMEZONE_ID";

    private EventViewerPresenter mPresenter;

    @BindView(R.id.cl_main)
    ConstraintLayout mClMain;
    @BindView(R.id.ac_main)
    FrameLayout mAcMain;
    @BindView(R.id.tv_actionbar_title)
    TextView mTvActionbarTitle;
    @BindView(R.id.cv_event_viewer)
    EventViewerView mCvEventViewer;

    private Integer mCamId;
    private String mName;
    private SvcpResponse.StgEvent mEvent;
    private String mTimezoneId;


    /**
     * NEW_TASK lets a non-Activity Context start this screen; SINGLE_TOP reuses an instance
     * already at the top of the task instead of stacking another.
     */
    public static void start(Context context, int camId, String name, SvcpResponse.StgEvent event, String timezoneId) {
        Intent starter = new Intent(context, EventViewerActivity.class);
        starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        starter.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        starter.putExtra(ARG_CAM_ID, camId);
        starter.putExtra(ARG_NAME, name);
        // The event is read back with getParcelable in onCreate.
        starter.putExtra(ARG_EVENT_DATA, event);
        starter.putExtra(ARG_TIMEZONE_ID, timezoneId);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.event_viewer_activity);
        ButterKnife.bind(this);

        registerAutoDetectFinishReceiver();

        Intent intent = getIntent();
        if(intent != null){
            final Bundle extras = intent.getExtras();
            if(extras != null){
                // A missing id becomes -1, which passes the null check below. If the Intent or its
                // extras are absent, all four fields stay null and the checks below throw.
                mCamId = extras.getInt(ARG_CAM_ID, -1);
                mName = extras.getString(ARG_NAME);
                mEvent = extras.getParcelable(ARG_EVENT_DATA);
                mTimezoneId = extras.getString(ARG_TIMEZONE_ID);
            }
        }
        Objects.requireNonNull(mCamId);
        Objects.requireNonNull(mEvent);
        Objects.requireNonNull(mTimezoneId);

        // initPresenter needs the bound mCvEventViewer, so ButterKnife.bind must have run first.
        initActionbar();
        initPresenter();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The hardware volume keys adjust media volume while this screen is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        mCvEventViewer.onResume();
        // The layout is also applied on resume, so it matches the orientation even when no
        // configuration change is delivered.
        setOrientation(getResources().getConfiguration().orientation);
        mCvEventViewer.setOrientation(getResources().getConfiguration().orientation);
    }

    @Override
    protected void onPause() {
        // The view is paused before super.onPause, and it is destroyed before super.onDestroy.
        mCvEventViewer.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        unregisterAutoDetectFinishReceiver();

        mCvEventViewer.onDestroy();
        super.onDestroy();
    }



    private void initActionbar() {
        if(mTvActionbarTitle == null) {
            return;
        }

        mTvActionbarTitle.setText(R.string.eventviewer_title);
    }

    private void initView() {
        if(mCvEventViewer != null) {
            mCvEventViewer.setOnToggleControllerListener(new EventViewerView.OnToggleControllerListener() {
                @Override
                public void onToggle(boolean visible) {
                    if(visible) {
                        showActionbar();
                    } else {
                        hideActionbar();
                    }
                }
            });
        }
    }

    private void initPresenter() {
        mPresenter = new EventViewerPresenter(mCamId, mEvent, mName, mTimezoneId, mCvEventViewer);
    }

    private void showActionbar() {
        if(mAcMain != null) {
            mAcMain.setVisibility(View.VISIBLE);
        }
    }

    private void hideActionbar() {
        if(mAcMain != null) {
            mAcMain.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.ibtn_actionbar_start)
    protected void onBackBtnClicked() {
        finish();
    }

    /**
     * Android calls this only for configuration changes the activity declares it handles.
     */
    @Override public void onConfigurationChanged(Configuration newConfig) {
        setOrientation(newConfig.orientation);
        mCvEventViewer.setOrientation(newConfig.orientation);
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Starts from the current constraints of mClMain, so only the action bar and viewer entries
     * change. Landscape leaves the bar's visibility untouched, so the controller toggle still
     * decides whether it shows. Translation Z keeps the bar above the viewer where both share the
     * top edge.
     */
    private void setOrientation(int orientation) {
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(mClMain);
        if(orientation == Configuration.ORIENTATION_PORTRAIT) {
            constraintSet.setVisibility(R.id.ac_main, View.VISIBLE);
            constraintSet.setAlpha(R.id.ac_main, 1.0f);
            constraintSet.connect(R.id.cv_event_viewer, ConstraintSet.TOP, R.id.ac_main, ConstraintSet.BOTTOM, 0);
        } else {
            constraintSet.setAlpha(R.id.ac_main, 0.5f);
            constraintSet.connect(R.id.cv_event_viewer, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
        }
        constraintSet.setTranslationZ(R.id.ac_main, 2.0f);
        constraintSet.setTranslationZ(R.id.cv_event_viewer, 1.0f);
        constraintSet.applyTo(mClMain);
    }
}

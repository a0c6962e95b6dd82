/*
 * Shows the event list for one camera. start packs the camera id, name, doorbell flag and timezone
 * into the intent. onCreate binds views, reads those extras, requires them to be present, then
 * builds and starts an EventListPresenter that drives the bound EventListView. The presenter is
 * destroyed in onDestroy, and the actionbar buttons either finish the screen or open the view's
 * event-type dialog.
 */
package com.zennedex.egloo.event.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zennedex.egloo.R;
import com.zennedex.egloo.base.EglooActivity;

import java.util.Objects;

public class EventListActivity extends EglooActivity {
    /**
     * Extra keys shared by start and onCreate; the two must stay in step.
     */
    private static final String ARG_CAM_ID = "ARG_CAM_ID";
    private static final String ARG_CAM_NAME = "ARG_CAM_NAME";
    private static final String ARG_IS_DOORBELL = "ARG_IS_DOORBELL";
    private static final String ARG_TIMEZONE_ID = "ARG_TIMEZONE_ID";

    @BindView(R.id.tv_actionbar_title) TextView mTvActionbarTitle;
    @BindView(R.id.ibtn_actionbar_end) ImageButton mIbtnActionbarEnd;
    @BindView(R.id.cv_event_list) EventListView mCvEventList;

    private EventListPresenter mPresenter;

    private Integer mCamId;
    private String mCamName;
    private boolean mIsDoorbell;
    private String mCamTz;

    /**
     * FLAG_ACTIVITY_NEW_TASK allows starting from a non-Activity context. SINGLE_TOP reuses an
     * instance already on top instead of creating a new one.
     */
    public static void start(Context context, int camId, String camName, boolean isDoorbell, String cameraTimeZone) {
        Intent i = new Intent(context, EventListActivity.class);
        i.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        i.putExtra(ARG_CAM_ID, camId);
        i.putExtra(ARG_CAM_NAME, camName);
        i.putExtra(ARG_IS_DOORBELL, isDoorbell);
        i.putExtra(ARG_TIMEZONE_ID, cameraTimeZone);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.event_list_activity);
        // Must come before initPresenter, because the presenter receives mCvEventList, which this
        // call assigns.
        ButterKnife.bind(this);

        Intent intent = getIntent();

        if (intent != null) {
            Bundle bundle = intent.getExtras();

            if (bundle != null) {
                // mCamId is an Integer, so it stays null only when the intent has no extras
                // bundle; a bundle without the key gives -1.
                mCamId = bundle.getInt(ARG_CAM_ID, -1);
                mIsDoorbell = bundle.getBoolean(ARG_IS_DOORBELL, false);
                mCamTz = bundle.getString(ARG_TIMEZONE_ID);
                mCamName = bundle.getString(ARG_CAM_NAME);
            }
        }

        // Fails fast with a NullPointerException when the extras bundle or the timezone or name
        // extra is missing.
        Objects.requireNonNull(mCamId);
        Objects.requireNonNull(mCamTz);
        Objects.requireNonNull(mCamName);

        initActionbar();
        initPresenter();

        // Called last, so the presenter starts with the actionbar set up and all camera values in
        // place.
        mPresenter.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        mPresenter.destroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initActionbar() {
        if (mTvActionbarTitle != null && mIbtnActionbarEnd != null) {
            mTvActionbarTitle.setText(R.string.event_title);

            mIbtnActionbarEnd.setBackgroundResource(R.drawable.option_actionbar);
            mIbtnActionbarEnd.setVisibility(View.VISIBLE);
        }
    }

    private void initPresenter() {
        mPresenter = new EventListPresenter(mCamId, mCamName, mCamTz, mIsDoorbell, mCvEventList);
    }

    @OnClick(R.id.ibtn_actionbar_start)
    protected void onBackBtnClicked() {
        finish();
    }

    /**
     * Delegates to the view, which owns the event-type selection dialog.
     */
    @OnClick(R.id.ibtn_actionbar_end)
    public void onSelectTypeMenuBtnClicked() {
        mCvEventList.showDialogSelectEventType();
    }
}

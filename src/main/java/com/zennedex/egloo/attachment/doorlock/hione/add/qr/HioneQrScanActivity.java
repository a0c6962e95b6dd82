/*
 * Hosts the QR scanning screen for registering a door lock. onCreate reads the cam id, vendor and
 * model from the intent's extras, builds a HioneQrScanPresenter around the bound scan view and
 * then starts the view's scanner. Later lifecycle calls are forwarded to the view in step, so the
 * scanner resumes, pauses, saves state and shuts down with the activity.
 */
package com.zennedex.egloo.attachment.doorlock.hione.add.qr;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zennedex.egloo.R;
import com.zennedex.egloo.base.EglooActivity;

import java.util.Objects;

public class HioneQrScanActivity extends EglooActivity {
    private Integer mCamId;
    private String mVendor;
    private String mModel;

    @BindView(R.id.tv_actionbar_title)
    TextView mTvActionbarTitle;

    @BindView(R.id.cv_hione_qr_scan)
    HioneQrScanView mCvHioneQrScan;

    private HioneQrScanPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.hione_qr_scan_acitivity);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        // With no intent or no extras, the three fields stay null and the checks below throw
        // NullPointerException; with extras present, a missing cam id becomes -1.
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if(extras != null) {
                mCamId = extras.getInt("com.zennedex.egloo.ARG_CAM_ID", -1);
                mVendor = extras.getString("com.zennedex.egloo.ARG_DEVICE_VENDOR", null);
                mModel = extras.getString("com.zennedex.egloo.ARG_DEVICE_MODEL", null);
            }
        }

        Objects.requireNonNull(mCamId);
        Objects.requireNonNull(mVendor);
        Objects.requireNonNull(mModel);

        initActionbar();
        initPresenter();

        // Runs after initPresenter because the scanner's result callback calls the presenter.
        mCvHioneQrScan.onCreateQrScan(savedInstanceState);
    }

    private void initActionbar() {
        if (mTvActionbarTitle == null)
            return;
        mTvActionbarTitle.setText(R.string.doorlock_registry);
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Forwarding relies on onCreateQrScan having built the capture manager, which onCreate
        // always does first.
        mCvHioneQrScan.onResumeQrScan();
    }

    @Override
    protected void onPause() {
        super.onPause();

        mCvHioneQrScan.onPauseQrScan();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The scanner is shut down before the presenter disposes its pending registration.
        mCvHioneQrScan.onDestroyQrScan();
        mPresenter.destroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Lets the scanner add its own state to the bundle that onCreate later passes back to
        // onCreateQrScan.
        mCvHioneQrScan.onSaveInstanceState(outState);
    }

    private void initPresenter() {
        mPresenter = new HioneQrScanPresenter(mCamId, mVendor, mModel, mCvHioneQrScan);
    }

    @OnClick(R.id.ibtn_actionbar_start)
    public void onBtnBack() {
        finish();
    }
}

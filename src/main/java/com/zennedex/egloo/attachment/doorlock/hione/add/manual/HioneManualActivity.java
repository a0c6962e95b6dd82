/*
 * Hosts the screen where a door lock code is typed in by hand. It reads the cam id, vendor and
 * model from the launching intent and binds its layout views. It then gives those values and the
 * bound content view to a new HioneManualPresenter, which does the registration. The activity
 * itself only sets the title, closes on the back button and disposes the presenter when destroyed.
 */
package com.zennedex.egloo.attachment.doorlock.hione.add.manual;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zennedex.egloo.R;
import com.zennedex.egloo.base.EglooActivity;

import java.util.Objects;

public class HioneManualActivity extends EglooActivity {
    @BindView(R.id.tv_actionbar_title)
    TextView mTvActionbarTitle;
    @BindView(R.id.cv_hione_manual)
    HioneManualView mCvHioneManual;

    private Integer mCamId;
    private String mVendor;
    private String mModel;

    private HioneManualPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.hione_manual_activity);
        // Binding must come before initPresenter, because the presenter is given the bound content
        // view and rejects a null view.
        ButterKnife.bind(this);

        Intent intent = getIntent();
        // A missing cam id arrives as -1 rather than null, since getIntExtra returns a primitive
        // that is boxed into the Integer field.
        mCamId = intent.getIntExtra("com.zennedex.egloo.ARG_CAM_ID", -1);
        mVendor = intent.getStringExtra("com.zennedex.egloo.ARG_DEVICE_VENDOR");
        mModel = intent.getStringExtra("com.zennedex.egloo.ARG_DEVICE_MODEL");

        Objects.requireNonNull(mCamId);
        Objects.requireNonNull(mVendor);
        Objects.requireNonNull(mModel);

        initActionbar();
        initPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes any registration still running, so its callbacks do not reach a destroyed
        // screen.
        mPresenter.destroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initActionbar() {
        if (mTvActionbarTitle == null)
            return;
        mTvActionbarTitle.setText(R.string.doorlock_registry);
    }

    private void initPresenter() {
        mPresenter = new HioneManualPresenter(mCamId, mVendor, mModel, mCvHioneManual);
    }

    @OnClick(R.id.ibtn_actionbar_start)
    protected void onBackBtnClicked() {
        finish();
    }
}

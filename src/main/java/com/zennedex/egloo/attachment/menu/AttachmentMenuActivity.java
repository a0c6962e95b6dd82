/*
 * Hosts the attachment menu screen for one camera. It reads the camera id from the launching
 * intent, binds the title and menu views, and hands the id and the menu view to an
 * AttachmentMenuPresenter. The presenter is built once in onCreate, asked to load on every
 * onResume, and has its pending requests disposed in onDestroy.
 */
package com.zennedex.egloo.attachment.menu;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zennedex.egloo.R;
import com.zennedex.egloo.base.EglooActivity;

import java.util.Objects;

public class AttachmentMenuActivity extends EglooActivity {

    @BindView(R.id.tv_actionbar_title)
    TextView mTvActionbarTitle;
    @BindView(R.id.cv_attachment_menu)
    AttachmentMenuView mCvAttachmentMenu;

    private Integer mCamId;

    private AttachmentMenuPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.attachment_menu_activity);
        // Binding must follow setContentView, because the views are looked up in the layout
        // inflated there.
        ButterKnife.bind(this);

        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // A missing key yields -1 rather than null, so the check below fails only when the
                // intent or its extras are absent.
                mCamId = bundle.getInt("com.zennedex.egloo.ARG_CAM_ID", -1);
            }
        }
        Objects.requireNonNull(mCamId);

        initActionbar();
        initPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.destroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.start();
    }

    @OnClick(R.id.ibtn_actionbar_start)
    protected void onBackBtnClicked() {
        finish();
    }

    private void initActionbar() {
        if (mTvActionbarTitle == null) {
            return;
        }
        mTvActionbarTitle.setText(R.string.additional_device);
    }

    private void initPresenter() {
        mPresenter = new AttachmentMenuPresenter(mCamId, mCvAttachmentMenu);
    }
}

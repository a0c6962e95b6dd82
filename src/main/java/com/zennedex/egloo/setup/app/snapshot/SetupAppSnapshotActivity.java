/*
 * Hosts the snapshot setup screen. It inflates the layout, binds the action-bar views and the
 * content view, labels the title and the end button as save, and builds a presenter that registers
 * itself with the content view. Tapping save has the content view store its current choices and
 * then closes the screen. Tapping back closes it without storing anything.
 */
package com.zennedex.egloo.setup.app.snapshot;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zennedex.egloo.R;
import com.zennedex.egloo.base.EglooActivity;

/**
 * Setting a snapshot.
 */
public class SetupAppSnapshotActivity extends EglooActivity {

    @BindView(R.id.tv_actionbar_title)
    TextView mTvActionbarTitle;
    @BindView(R.id.cv_setup_app_snapshot)
    SetupAppSnapshotView mCvSetupSnapshot;

    @BindView(R.id.tv_actionbar_end)
    TextView mTvActionbarEnd;

    private SetupAppSnapshotPresenter mPresenter;

    /**
     * Start SetupAppSnapshotActivity with appending Intent.FLAG_ACTIVITY_NEW_TASK and
     * Intent.FLAG_ACTIVITY_SINGLE_TOP flags
     *
     * @param context Context
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SetupAppSnapshotActivity.class);
        // NEW_TASK lets start be called with a non-Activity context such as an application
        // context. SINGLE_TOP keeps a second copy from stacking when this screen is already on
        // top.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setup_app_snapshot_activity);
        // Binding must follow setContentView, because it looks up views in the inflated layout.
        // initActionbar and initPresenter both read the fields it fills.
        ButterKnife.bind(this);

        initActionbar();
        initPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick(R.id.ibtn_actionbar_start)
    protected void onBackBtnViewClicked() {
        finish();
    }

    @OnClick(R.id.tv_actionbar_end)
    protected void onSaveBtnViewClicked() {
        // save reads the widgets and writes them before finish runs, so the choices are taken
        // while the view still exists.
        mCvSetupSnapshot.save();
        finish();
    }

    private void initActionbar(){
        if(null != mTvActionbarTitle) mTvActionbarTitle.setText(R.string.snapshot_setup_title);

        if (null != mTvActionbarEnd) {
            mTvActionbarEnd.setVisibility(View.VISIBLE);
            mTvActionbarEnd.setText(R.string.button_save);
        }
    }

    /**
     * Initializes presenter.
     */
    private void initPresenter() {
        // The presenter constructor calls setPresenter on the view. It throws at once if the
        // content view field was left null.
        mPresenter = new SetupAppSnapshotPresenter(mCvSetupSnapshot);
    }
}

/*
 * Content view of the manual-entry screen. It reads the code typed into its text field and passes
 * it to the presenter set through setPresenter. It carries out the presenter's requests by showing
 * a progress dialog or alert dialogs, or by finishing its host activity. An active flag follows
 * whether the view is attached to a window.
 */
package com.zennedex.egloo.attachment.doorlock.hione.add.manual;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zennedex.egloo.R;
import com.zennedex.egloo.base.BaseContentView;
import com.zennedex.egloo.dialog.Dialog;
import com.zennedex.egloo.util.ActivityUtils;

public class HioneManualView extends BaseContentView implements HioneManualContract.View {
    @BindView(R.id.et_uuid)
    EditText mEtUuid;

    private HioneManualContract.Presenter mPresenter;

    private boolean mActive = false;

    public HioneManualView(Context context) {
        super(context);
    }

    public HioneManualView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init() {
        inflate(getContext(), R.layout.hione_manual_view_content, this);
        ButterKnife.bind(this);

        // The flag is set before attachment, so isActive is true from inflation until the first
        // detach.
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
    public void setPresenter(HioneManualContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoadingIndicator() {
        showProgressDialog(R.string.doorlock_doing_registry);
    }

    @Override
    public void hideLoadingIndicator() {
        hideProgressDialog();
    }

    @Override
    public boolean isActive() {
        return mActive;
    }

    @Override
    public void showDialogRegisterFailed(Throwable throwable) {
        // The throwable is passed along so the dialog receives the error of the failed request.
        Dialog.show(ActivityUtils.getActivity(this),
                R.string.doorlock_alert_title_registry_failed,
                R.string.doorlock_alert_msg_registry_failed,
                throwable, true);
    }

    @Override
    public void showDialogSharedDeviceNoPermission() {
        Dialog.show(ActivityUtils.getActivity(this),
                R.string.alert_title_no_permission,
                R.string.alert_msg_no_setting_permission,
                false);
    }

    @Override
    public void finish() {
        // Closes the activity that hosts this view, which ends the manual-entry screen.
        ActivityUtils.getActivity(this).finish();
    }

    @OnClick(R.id.btn_registry)
    public void onViewClicked() {
        String uuid = mEtUuid.getText().toString();
        // Only an empty field is rejected; text made of spaces is not trimmed and is sent as
        // entered.
        if(uuid.isEmpty()) {
            Dialog.show(ActivityUtils.getActivity(this),
                    R.string.doorlock_alert_title,
                    R.string.doorlock_alert_msg_no_serial_number,
                    false);
            return;
        }

        // mPresenter is set by the presenter's constructor during the activity's onCreate, before
        // any click can arrive.
        mPresenter.registerDoorlock(uuid);
    }
}

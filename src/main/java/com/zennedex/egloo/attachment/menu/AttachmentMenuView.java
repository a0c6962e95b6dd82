/*
 * Shows the attachment menu's door lock section and acts as the view side of the attachment menu
 * presenter contract. init inflates the layout, binds the fields and hides the section until the
 * presenter calls showMenuDoorlock. mActive follows window attachment, and isActive reports it.
 * The add button builds one flat list of models across all vendors and shows a selection dialog.
 * Picking a model starts the QR scan, asking for camera permission first and offering manual entry
 * when the permission check returns true, while the status, open, close and delete taps go to the
 * presenter.
 */
package com.zennedex.egloo.attachment.menu;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.integration.android.IntentIntegrator;
import com.zennedex.egloo.R;
import com.zennedex.egloo.attachment.doorlock.hione.add.manual.HioneManualActivity;
import com.zennedex.egloo.attachment.doorlock.hione.add.qr.HioneQrScanActivity;
import com.zennedex.egloo.base.BaseActivity;
import com.zennedex.egloo.base.BaseContentView;
import com.zennedex.egloo.base.BaseLifeCycleActivity;
import com.zennedex.egloo.core.model.SvcpResponse;
import com.zennedex.egloo.dialog.CustomSelectItemDialog;
import com.zennedex.egloo.dialog.Dialog;
import com.zennedex.egloo.permission.PermissionUtils;
import com.zennedex.egloo.util.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

public class AttachmentMenuView extends BaseContentView implements AttachmentMenuContract.View {

    @BindView(R.id.ll_doorlock_section) LinearLayout mLlDoorlockSection;
    @BindView(R.id.ll_doorlock_empty) LinearLayout mLlDoorlockEmpty;
    @BindView(R.id.btn_add_doorlock) Button mBtnAddDoorlock;
    @BindView(R.id.ll_doorlock_exist) LinearLayout mLlDoorlockExist;
    @BindView(R.id.tv_doorlock_status) TextView mTvDoorlockStatus;
    @BindView(R.id.iv_doorlock_status) ImageView mIvDoorlockStatus;
    @BindView(R.id.iv_doorlock_battery) ImageView mIvDoorlockBattery;
    @BindView(R.id.cl_doorlock_battery) ConstraintLayout mClDoorlockBattery;
    @BindView(R.id.iv_doorlock_question) ImageView mIvDoorlockQuestion;
    @BindView(R.id.ll_delete_doorlock) LinearLayout mLlDeleteDoorlock;

    private AttachmentMenuContract.Presenter mPresenter;
    /**
     * Set true by init and onAttachedToWindow and false by onDetachedFromWindow, so it is false
     * only while the view is off the window.
     */
    private boolean mActive = false;

    public AttachmentMenuView(Context context) {
        super(context);
    }

    public AttachmentMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init() {
        // Passing this as the root attaches the layout's views as children, and bind must come
        // after it because the binding looks up each annotated view by id as a required view.
        inflate(getContext(), R.layout.attachment_menu_view_content, this);
        ButterKnife.bind(this);

        // The door lock section stays gone until the presenter calls showMenuDoorlock.
        hideMenuDoorlock();
        mActive = true;
    }

    @Override protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        mActive = true;
    }

    @Override protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        mActive = false;
    }

    @Override
    public void setPresenter(AttachmentMenuContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoadingIndicator() {
        showProgressDialog();
    }

    @Override
    public void hideLoadingIndicator() {
        hideProgressDialog();
    }

    @Override
    public boolean isActive() {
        return mActive;
    }

    @OnClick(R.id.btn_add_doorlock)
    protected void onBtnAddDoorlockClicked() {
        // labelList and itemList are filled in step so that index i of one matches index i of the
        // other. For example, vendor A with models a1 and a2 and vendor B with b1 gives labels
        // [a1, a2, b1] and the three matching model objects.
        Iterable<String> vendorSet = mPresenter.getVendors();

        List<String> labelList = new ArrayList<>();
        List<Object> itemList = new ArrayList<>();

        for(String vendor : vendorSet) {
            // getModels is called again for each entry, so every call for one vendor must return
            // the same list in the same order for the labels and items to stay paired.
            int deviceSize = (mPresenter.getModels(vendor)).size();
            for(int i=0; i<deviceSize; i++) {
                // Each model entry is cast to DeviceModel, so an entry of any other type throws
                // ClassCastException here.
                String label = ((SvcpResponse.DeviceModel) mPresenter.getModels(vendor).get(i)).getModel();
                Object item = mPresenter.getModels(vendor).get(i);
                labelList.add(label);
                itemList.add(item);
            }
        }

        // With no vendors, or only vendors without models, the tap does nothing and no empty
        // dialog is shown.
        if (labelList.isEmpty()) return;

        showDialogAddModelSelect(labelList, itemList);
    }

    @Override
    public void showDialogAddModelSelect(List<String> labels, List<Object> items) {
        // The dialog shows the labels and passes the matching item from the parallel list to
        // onSelect.
        Dialog.show(ActivityUtils.getActivity(this), R.string.additional_device_alert_select_model, labels, items,
                R.string.button_ok, R.string.button_cancel, new CustomSelectItemDialog.OnSelectItemListener() {
                    @Override
                    public boolean onSelect(String label, Object item) {
                        // Items that are not DeviceModel are skipped, and onSelect returns true
                        // whether or not a scan was started.
                        if (item instanceof SvcpResponse.DeviceModel) {
                            SvcpResponse.DeviceModel selectedDeviceModel = (SvcpResponse.DeviceModel)item;
                            String vendor = selectedDeviceModel.getVendor();
                            String model = selectedDeviceModel.getModel();

                            // The cam id is read from the presenter when the model is picked, not
                            // when the list was built.
                            int camId = mPresenter.getCamId();

                            startQrScanActivity(camId, vendor, model);
                        }

                        return true;
                    }
                }, null);
    }

    @Override
    public void showDialogAttachmentLoadFailed(Throwable error) {
        // Only the load failure dialog passes true as its last argument, while the door lock
        // status, open, close and delete failure dialogs pass false.
        Dialog.show(ActivityUtils.getActivity(this), R.string.additional_device_alert_title_recv_fail,
                R.string.additional_device_alert_msg_recv_fail, error, true);
    }

    @Override
    public void showDialogDoorlockStatusFailed(Throwable error) {
        Dialog.show(ActivityUtils.getActivity(this), R.string.additional_device_alert_title_check_doorlock_failed,
                R.string.additional_device_alert_msg_check_doorlock_failed, error, false);
    }

    @Override
    public void showDialogDoorlockOpenFailed(Throwable error) {
        Dialog.show(ActivityUtils.getActivity(this), R.string.additional_device_alert_title_open_door_failed,
                R.string.additional_device_alert_msg_open_door_failed, error, false);
    }

    @Override
    public void showDialogDoorlockCloseFailed(Throwable error) {
        Dialog.show(ActivityUtils.getActivity(this), R.string.additional_device_alert_title_close_door_failed,
                R.string.additional_device_alert_msg_close_door_failed, error, false);
    }

    @Override
    public void showDialogDoorlockDeleteSucceed() {
        Dialog.show(ActivityUtils.getActivity(this), R.string.additional_device_alert_title_remove_doorlock,
                R.string.additional_device_alert_msg_remove_doorlock_success, false);
    }

    @Override
    public void showDialogDoorlockDeleteFailed(Throwable error) {
        Dialog.show(ActivityUtils.getActivity(this), R.string.additional_device_alert_title_remove_doorlock,
                R.string.additional_device_alert_title_remove_doorlock_failed, error, false);
    }

    @Override
    public void showDialogSharedDeviceNoPermission() {
        Dialog.show(ActivityUtils.getActivity(this), R.string.alert_title_no_permission,
                R.string.alert_msg_no_setting_permission, false);
    }

    @Override
    public void showMenuDoorlock(boolean isExistConnectedDoorlock) {
        // The section becomes visible and then exactly one of the empty pane and the existing lock
        // pane is shown.
        mLlDoorlockSection.setVisibility(VISIBLE);

        if(isExistConnectedDoorlock) {
            mLlDoorlockEmpty.setVisibility(GONE);
            mLlDoorlockExist.setVisibility(VISIBLE);
        } else {
            mLlDoorlockEmpty.setVisibility(VISIBLE);
            mLlDoorlockExist.setVisibility(GONE);
        }

    }

    @Override
    public void hideMenuDoorlock() {
        mLlDoorlockSection.setVisibility(GONE);
    }

    @Override
    public boolean postDelayed(Runnable action, long delayMillis) {
        return super.postDelayed(action, delayMillis);
    }

    @Override
    public void updateStatusDoorlockEmpty() {
        // The empty state shows the closed lock image with the question mark, no status text and
        // no battery area.
        mTvDoorlockStatus.setVisibility(GONE);

        mIvDoorlockStatus.setImageDrawable(getResources().getDrawable(R.drawable.doorlock_close_large));
        mIvDoorlockQuestion.setVisibility(VISIBLE);
        mTvDoorlockStatus.setVisibility(GONE);
        mClDoorlockBattery.setVisibility(GONE);
    }

    @Override
    public void updateStatusDoorlock(SvcpResponse.DeviceStatus.StatusCode status, boolean statusDoorOpen, boolean statusBatteryLow) {

        // A null status throws NullPointerException at the switch, and any status code besides OK,
        // STATUS_ERR, ERROR and DISCONNECT leaves every view as it was.
        switch (status) {
            case OK:
                mTvDoorlockStatus.setVisibility(GONE);
                mTvDoorlockStatus.setText("");

                // For OK the image follows statusDoorOpen: open lock when true, closed lock when
                // false.
                mIvDoorlockStatus.setImageDrawable(statusDoorOpen ? getResources().getDrawable(R.drawable.doorlock_open_large) : getResources().getDrawable(R.drawable.doorlock_close_large));
                mIvDoorlockQuestion.setVisibility(GONE);
                mTvDoorlockStatus.setVisibility(GONE);
                // The battery area is shown only when statusBatteryLow is true, though its low
                // battery image is set in both cases.
                mClDoorlockBattery.setVisibility(statusBatteryLow ? VISIBLE : GONE);
                mIvDoorlockBattery.setImageDrawable(getResources().getDrawable(R.drawable.battery_low));

                break;
            // STATUS_ERR and ERROR fall through to the same error text and closed lock image with
            // the question mark.
            case STATUS_ERR:
            case ERROR:
                mTvDoorlockStatus.setVisibility(VISIBLE);
                mTvDoorlockStatus.setText(R.string.additional_device_doorlock_state_error);
                mIvDoorlockStatus.setImageDrawable(getResources().getDrawable(R.drawable.doorlock_close_large));
                mIvDoorlockQuestion.setVisibility(VISIBLE);
                mTvDoorlockStatus.setVisibility(VISIBLE);
                mTvDoorlockStatus.setText(R.string.additional_device_doorlock_state_error);
                mClDoorlockBattery.setVisibility(GONE);

                break;
            case DISCONNECT:
                mTvDoorlockStatus.setVisibility(VISIBLE);
                mTvDoorlockStatus.setText(R.string.additional_device_doorlock_state_disconnect);
                mIvDoorlockStatus.setImageDrawable(getResources().getDrawable(R.drawable.doorlock_close_large));
                mIvDoorlockQuestion.setVisibility(VISIBLE);
                mTvDoorlockStatus.setVisibility(VISIBLE);
                mTvDoorlockStatus.setText(R.string.additional_device_doorlock_state_disconnect);
                mClDoorlockBattery.setVisibility(GONE);

                break;
        }
    }

    @Override
    public void startQrScanActivity(int finalCamId, String finalVendor, String finalModel) {
        // The host activity is cast to BaseActivity, so this view must be hosted by one or the
        // cast throws.
        BaseActivity activity = (BaseActivity)ActivityUtils.getActivity(this);

        // With camera permission the ZXing scan is started at once, using the scan activity as
        // capture screen and passing the cam id, vendor and model as extras.
        if(PermissionUtils.checkCameraPermission(activity)) {
            IntentIntegrator integrator = new IntentIntegrator(ActivityUtils.getActivity(this));
            integrator.setCaptureActivity(HioneQrScanActivity.class);
            integrator.addExtra("com.zennedex.egloo.ARG_CAM_ID", finalCamId);
            integrator.addExtra("com.zennedex.egloo.ARG_DEVICE_VENDOR", finalVendor);
            integrator.addExtra("com.zennedex.egloo.ARG_DEVICE_MODEL", finalModel);


            integrator.setOrientationLocked(true);
            integrator.setBeepEnabled(false);
            integrator.initiateScan();
        } else {
            // Without permission a callback is registered, and on a grant it calls this method
            // again, which then takes the permitted branch. A denial or an empty result array does
            // nothing.
            boolean requestPermission = activity.checkPermissions(new String[]{Manifest.permission.CAMERA},
                    new BaseLifeCycleActivity.CheckPermissionCallback() {
                        @Override
                        public void resultCheckPermission(int requestCode, String[] permissions, int[] grantResults) {
                            if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                                startQrScanActivity(finalCamId, finalVendor, finalModel);
                            }
                        }
                    });

            // Only when checkPermissions returns true is the dialog shown, and only its yes button
            // opens manual entry. No does nothing.
            if(requestPermission) {
                Dialog.show(ActivityUtils.getActivity(AttachmentMenuView.this), R.string.doorlock_alert_title,
                        R.string.doorlock_alert_msg_no_permission, R.string.button_yes, R.string.button_no, new Dialog.OnClickListener() {
                            @Override
                            public void onClick() {
                                startManualActivity(finalCamId, finalVendor, finalModel);
                            }
                        }, null);
            }
        }
    }

    @Override
    public void startManualActivity(int camId, String vendor, String model) {
        Activity activity = ActivityUtils.getActivity(this);
        Intent intent = new Intent(activity, HioneManualActivity.class);
        // The cam id extra is read from the presenter, not from the camId argument.
        intent.putExtra("com.zennedex.egloo.ARG_CAM_ID", mPresenter.getCamId());
        intent.putExtra("com.zennedex.egloo.ARG_DEVICE_VENDOR", vendor);
        intent.putExtra("com.zennedex.egloo.ARG_DEVICE_MODEL", model);
        // CLEAR_TOP brings back an existing manual entry activity in the task, finishing the
        // activities above it. NEW_TASK launches it as a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        activity.startActivity(intent);
    }

    @Override
    public void runOnUiThread(Runnable action) {
        // Activity.runOnUiThread runs the action at once on the UI thread, or posts it there from
        // any other thread.
        ActivityUtils.getActivity(this).runOnUiThread(action);
    }

    @OnClick(R.id.ll_doorlock_status)
    public void onTvStatusCheckClicked() {
        // Status, open and close taps pass straight to the presenter with no check here.
        mPresenter.getDeviceStatus();
    }

    @OnClick(R.id.cl_doorlock_open)
    public void onTvDoorlockOpenClicked() {
        mPresenter.openDoorlock();
    }

    @OnClick(R.id.cl_doorlock_close)
    public void onTvDoorlockCloseClicked() {
        mPresenter.closeDoorlock();
    }

    @OnClick(R.id.ll_delete_doorlock)
    public void onLlDeleteDoorlockClicked() {
        // Delete asks for confirmation first, and only yes calls deleteDoorlock. No has a null
        // listener and does nothing.
        Dialog.show(ActivityUtils.getActivity(AttachmentMenuView.this), R.string.additional_device_alert_title_remove_doorlock,
                R.string.additional_device_alert_msg_remove_doorlock,  R.string.button_yes, R.string.button_no, new Dialog.OnClickListener() {
                    @Override
                    public void onClick() {
                        mPresenter.deleteDoorlock();
                    }
                }, null);

    }
}

/*
 * Content view of the QR scanning screen. It wraps a DecoratedBarcodeView in a CaptureManager
 * subclass whose single-scan callback stops the scanner and sends the decoded text to the
 * presenter. It relays the activity's lifecycle calls to that manager. It can also start the
 * manual-entry activity with the presenter's cam id, vendor and model, and it turns presenter
 * requests into dialogs or into finishing its host activity.
 */
package com.zennedex.egloo.attachment.doorlock.hione.add.qr;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.zennedex.egloo.R;
import com.zennedex.egloo.attachment.doorlock.hione.add.manual.HioneManualActivity;
import com.zennedex.egloo.base.BaseContentView;
import com.zennedex.egloo.dialog.Dialog;
import com.zennedex.egloo.util.ActivityUtils;

import java.util.List;

public class HioneQrScanView extends BaseContentView implements HioneQrScanContract.View {
    /**
     * Created in onCreateQrScan; the resume, pause, destroy and save calls assume that has already
     * run.
     */
    private HioneQrScanCaptureManager mCaptureManager;

    @BindView(R.id.zxing_qr_scanner)
    DecoratedBarcodeView mZxingQrScanner;

    private HioneQrScanContract.Presenter mPresenter;

    private boolean mActive = false;

    public HioneQrScanView(Context context) {
        super(context);
    }

    public HioneQrScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init() {
        inflate(getContext(), R.layout.hione_qr_scan_view_content, this);
        ButterKnife.bind(this);

        // Set here as well as on attach, so isActive is true from inflation until the first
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
    public void setPresenter(HioneQrScanContract.Presenter presenter) {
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
    public void onCreateQrScan(Bundle bundle) {
        Activity activity = ActivityUtils.getActivity(this);

        mCaptureManager = new HioneQrScanCaptureManager(activity, mZxingQrScanner, new BarcodeCallback() {
            @Override
            public void barcodeResult(BarcodeResult barcodeResult) {
                // Pausing stops the camera preview and decoding while the registration request
                // runs, and the viewfinder overlay is hidden along with it.
                mZxingQrScanner.pause();
                mZxingQrScanner.getViewFinder().setVisibility(GONE);

                // The raw decoded text is sent as the code, with no empty check like the one on
                // the manual screen.
                mPresenter.registerDoorlock(barcodeResult.getText());
            }

            @Override
            public void possibleResultPoints(List<ResultPoint> resultPoints) { }
        });
        // Applies the activity's intent and any saved state to the manager before decoding begins.
        mCaptureManager.initializeFromIntent(activity.getIntent(), bundle);
        // Calls the overridden decode below, so the result reaches the callback above.
        mCaptureManager.decode();
    }

    @Override
    public void onResumeQrScan() {
        mCaptureManager.onResume();
    }

    @Override
    public void onPauseQrScan() {
        mCaptureManager.onPause();
    }

    @Override
    public void onDestroyQrScan() {
        mCaptureManager.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        mCaptureManager.onSaveInstanceState(bundle);
    }

    @Override
    public void startManualInputActivity() {
        Activity activity = ActivityUtils.getActivity(this);
        Intent intent = new Intent(activity, HioneManualActivity.class);
        // These keys match the ones HioneManualActivity reads, and the values come from this
        // screen's presenter.
        intent.putExtra("com.zennedex.egloo.ARG_CAM_ID", mPresenter.getCamId());
        intent.putExtra("com.zennedex.egloo.ARG_DEVICE_VENDOR", mPresenter.getVendor());
        intent.putExtra("com.zennedex.egloo.ARG_DEVICE_MODEL", mPresenter.getModel());
        // With CLEAR_TOP, if a manual-entry activity is already in the task, the activities above
        // it are closed.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);

        // Finishing the scan screen keeps it from staying under the manual-entry screen.
        finish();
    }

    @Override
    public void showDialogRegisterFailed(Throwable throwable) {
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
        ActivityUtils.getActivity(this).finish();
    }

    @OnClick(R.id.btn_input_manual)
    protected void onBtnInputManualClicked() {
        startManualInputActivity();
    }

    // Scans a single code and hands the result to the given callback
    class HioneQrScanCaptureManager extends CaptureManager {
        private DecoratedBarcodeView mDecoratedBarcodeView;
        /**
         * Receives the decoded result in place of the base class's own result handling.
         */
        private BarcodeCallback mCallback;

        HioneQrScanCaptureManager(Activity activity, DecoratedBarcodeView decoratedBarcodeView, BarcodeCallback callback) {
            super(activity, decoratedBarcodeView);
            mDecoratedBarcodeView = decoratedBarcodeView;
            mCallback = callback;
        }

        @Override
        public void decode() {
            // decodeSingle delivers one result and then stops decoding, so scanning again needs
            // another decode call.
            mDecoratedBarcodeView.decodeSingle(mCallback);
        }
    }
}

/*
 * Declares the view and presenter pair of the QR scanning screen. The view takes the scanner's
 * lifecycle calls, switches to manual entry and shows the failure dialogs. The presenter registers
 * a scanned code and exposes the vendor and model that the manual screen needs.
 */
package com.zennedex.egloo.attachment.doorlock.hione.add.qr;

import android.os.Bundle;

import com.zennedex.egloo.base.BasePresenter;
import com.zennedex.egloo.base.BaseView;

public interface HioneQrScanContract {
    interface View extends BaseView<Presenter> {
        void onCreateQrScan(Bundle bundle);
        void onResumeQrScan();
        void onPauseQrScan();
        void onDestroyQrScan();
        void onSaveInstanceState(Bundle bundle);
        void startManualInputActivity();
        void showDialogRegisterFailed(Throwable throwable);
        void showDialogSharedDeviceNoPermission();

        void finish();
    }

    interface Presenter extends BasePresenter {
        void registerDoorlock(String uuid);
        String getVendor();
        String getModel();
        void destroy();
    }
}

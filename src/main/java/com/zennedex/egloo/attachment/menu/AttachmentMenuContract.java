/*
 * Defines the two sides of the attachment menu screen. The View is driven by the presenter to show
 * dialogs, the loading state, and the doorlock menu and status. The Presenter is called by the
 * view to load supported models, linked devices and doorlock status, and to open, close or delete
 * the doorlock.
 */
package com.zennedex.egloo.attachment.menu;

import com.zennedex.egloo.base.BasePresenter;
import com.zennedex.egloo.base.BaseView;
import com.zennedex.egloo.core.model.SvcpResponse;

import java.util.List;
import java.util.Set;

public interface AttachmentMenuContract {
    interface View extends BaseView<Presenter> {
        void startQrScanActivity(int camId, String vendor, String model);

        void startManualActivity(int camId, String vendor, String model);

        void showDialogAddModelSelect(List<String> vendorList, List<Object> modelList);

        void showDialogAttachmentLoadFailed(Throwable throwable);

        void showDialogSharedDeviceNoPermission();

        void showDialogDoorlockOpenFailed(Throwable throwable);

        void showDialogDoorlockCloseFailed(Throwable throwable);

        void showDialogDoorlockStatusFailed(Throwable throwable);

        void showDialogDoorlockDeleteFailed(Throwable throwable);

        void showDialogDoorlockDeleteSucceed();

        void showMenuDoorlock(boolean show);

        void hideMenuDoorlock();

        /**
         * Receives the lock's status code together with whether the lock is open and whether its
         * battery is empty.
         */
        void updateStatusDoorlock(SvcpResponse.DeviceStatus.StatusCode statusCode, boolean openedLock, boolean emptyBattery);

        void updateStatusDoorlockEmpty();

        void runOnUiThread(Runnable action);
    }

    interface Presenter extends BasePresenter {
        void start();

        void destroy();

        /**
         * Vendors are the keys of the supported-model lookup the presenter builds, and getModels
         * takes one of them.
         */
        Set<String> getVendors();

        List<SvcpResponse.DeviceModel> getModels(String vendor);

        void getDeviceSupport();

        void getDeviceLink();

        void getDeviceStatus();

        void openDoorlock();

        void closeDoorlock();

        void deleteDoorlock();
    }
}

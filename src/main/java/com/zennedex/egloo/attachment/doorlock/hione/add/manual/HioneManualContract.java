/*
 * Declares the view and presenter pair of the manual-entry screen. The view shows the failure
 * dialogs and closes the screen, and the presenter registers an entered code and releases pending
 * work on destroy.
 */
package com.zennedex.egloo.attachment.doorlock.hione.add.manual;

import com.zennedex.egloo.base.BasePresenter;
import com.zennedex.egloo.base.BaseView;

public interface HioneManualContract {
    interface View extends BaseView<Presenter> {
        void showDialogRegisterFailed(Throwable t);
        void showDialogSharedDeviceNoPermission();

        void finish();
    }

    interface Presenter extends BasePresenter {
        void registerDoorlock(String uuid);
        void destroy();
    }
}

/*
 * Declares the two sides of the device schedule screen: a presenter that loads and saves a
 * schedule with its events, and a view that shows them, opens the add, modify, delete and copy
 * dialogs, and reports failures.
 */
package com.zennedex.egloo.setup.device.schedule;

import android.util.Pair;

import com.zennedex.egloo.base.BasePresenter;
import com.zennedex.egloo.base.BaseView;
import com.zennedex.egloo.core.model.CommonRequest;
import com.zennedex.egloo.core.model.CommonResponse;

import java.util.List;

public interface SetupDeviceScheduleContract {

    interface View extends BaseView<Presenter> {
        void initUiStartByAlarm();

        void selectDayOfWeek(SetupScheduleBarView.DAY_OF_WEEK dayOfWeek);

        /**
         * Receives loaded response models, while getData returns request models that saveData
         * accepts.
         */
        void setData(CommonResponse.Schedule schedule, List<CommonResponse.Event> listEvent);
        Pair<CommonRequest.Schedule, List<CommonRequest.Event>> getData();

        void showDialogModifySchedule(SetupScheduleBarView.Item item);

        void showDialogAddSchedule();

        void showDialogDeleteSchedule(SetupScheduleBarView.Item item);

        void showDialogCopySchedule();

        void showDialogFailedPermission();

        void showDialogFailedLoadData(Throwable e);

        void showDialogFailedSaveData(Throwable e);

        void showDialogFailedAddScheduleInvalid();

        void showDialogFailedModifyScheduleInvalid();

        void showDialogFailedAddScheduleDuplicate();

        void showDialogFailedModifyScheduleDuplicate();

        void showDialogFailedCopyScheduleNotSelected();

        void finish();
    }

    interface Presenter extends BasePresenter {
        void loadData();

        /**
         * Takes the pair of values that the view's getData supplies.
         */
        void saveData(CommonRequest.Schedule schedule, List<CommonRequest.Event> listEvent);

        /**
         * Called when the screen goes away so the presenter can release its work.
         */
        void destroy();
    }
}

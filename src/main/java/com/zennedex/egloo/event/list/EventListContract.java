/*
 * Defines the two sides of the event list screen. Presenter covers lifecycle, the list of
 * selectable dates, loading events for a time range and checking an event against the timeline,
 * plus getters for the camera timezone and doorbell flag. View takes updated times, dates and
 * event data, and shows a dialog for each edge or failure case. It also exposes a Context and
 * runOnUiThread so work can be posted to the UI thread.
 */
package com.zennedex.egloo.event.list;

import android.content.Context;

import com.zennedex.egloo.base.BasePresenter;
import com.zennedex.egloo.base.BaseView;
import com.zennedex.egloo.core.model.SvcpResponse;

import java.util.List;

import org.joda.time.DateTime;

public interface EventListContract {
    interface Presenter extends BasePresenter {
        void start();
        void destroy();

        void updateDateArr();
        /**
         * Loads the events between start and end, which the View receives through setData.
         */
        void loadData(DateTime start, DateTime end);
        void checkTimeLine(SvcpResponse.StgEvent event);

        List<String> getDateArr();
        String getCamTz();
        boolean isDoorbell();

        void setDateArr(List<String> strings);
    }
    /**
     * Each showDialog method covers one outcome, such as reaching the first or last date, an empty
     * date list or timeline, or a failed load.
     */
    interface View extends BaseView<Presenter> {
        void updateTimes(DateTime time);
        void changeDate(String date);
        void moveTime(int time);
        void setData(List<SvcpResponse.StgEvent> events);

        void showDialogFirstDate();
        void showDialogLastDate();
        void showDialogFailedLoadData(Throwable t);
        void showDialogFailedGetTimeLine(Throwable t);
        void showDialogFailedGetDateArr(Throwable t);
        void showDialogTimeLineNodata();
        void showDialogEmptyDateArr();
        void showDialogSelectEventType();

        Context getContext();
        void runOnUiThread(Runnable r);
    }
}

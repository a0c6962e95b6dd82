/*
 * Drives the event list screen for one camera. It fetches the camera's recording date range and
 * turns it into day strings in the camera's time zone. It then loads the event list for the
 * current hour and hands it to the view. Three use cases are resolved lazily through Koin, and
 * each request runs on the io scheduler and delivers on the ui scheduler. Every subscription is
 * kept in one CompositeDisposable, which destroy disposes. checkTimeLine confirms that timeline
 * data exists before it opens EventViewerActivity for a chosen event.
 */
package com.zennedex.egloo.event.list;

import com.zennedex.egloo.core.model.SvcpResponse;
import com.zennedex.egloo.core.util.DateUtils;
import com.zennedex.egloo.core.util.SchedulersHelper;
import com.zennedex.egloo.event.viewer.EventViewerActivity;
import com.zennedex.egloo.revision.domain.device.cloud.GetDeviceCloudEventListUseCase;
import com.zennedex.egloo.revision.domain.device.cloud.GetDeviceCloudNormalTimelineUseCase;
import com.zennedex.egloo.revision.domain.device.cloud.GetDeviceCloudRecDurationUseCase;
import com.zennedex.egloo.util.JodaTimeUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;

import org.joda.time.DateTime;
import org.joda.time.DateTimeFieldType;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.koin.java.KoinJavaComponent;

import retrofit2.HttpException;

import timber.log.Timber;

public class EventListPresenter implements EventListContract.Presenter {
    /**
     * Koin creates each use case on the first getValue call, not when the presenter is
     * constructed.
     */
    private Lazy<GetDeviceCloudNormalTimelineUseCase> getDeviceCloudNormalTimelineUseCase = KoinJavaComponent.inject(GetDeviceCloudNormalTimelineUseCase.class);
    private Lazy<GetDeviceCloudRecDurationUseCase> getDeviceCloudRecDurationUseCase = KoinJavaComponent.inject(GetDeviceCloudRecDurationUseCase.class);
    private Lazy<GetDeviceCloudEventListUseCase> getDeviceEventListUseCase = KoinJavaComponent.inject(GetDeviceCloudEventListUseCase.class);

    /**
     * Holds every subscription started here so that destroy can cancel them together.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    private final Integer mCamId;
    private final String mCamTz;
    private final boolean isDoorbell;
    private final EventListContract.View mEvenListView;
    private final String mCamName;
    /**
     * UTC start-time string of the last event request, shared by updateDateArr and loadData;
     * loadData returns early when asked for the same start again.
     */
    private String mLastRequestLoadData;
    /**
     * Backing list for getDateArr; setDateArr replaces its contents in place, so a caller holding
     * the returned reference sees later updates.
     */
    private List<String> mDateList;


    /**
     * Every argument except isDoorbell must be non-null or a NullPointerException is thrown; the
     * presenter then registers itself with the view, so the view is wired before start runs.
     */
    EventListPresenter(Integer camId, String camName, String camTz, boolean isDoorbell, EventListContract.View eventListView) {
        mCamId = Objects.requireNonNull(camId);
        mCamTz = Objects.requireNonNull(camTz);
        mEvenListView = Objects.requireNonNull(eventListView);
        this.isDoorbell = isDoorbell;
        mCamName = Objects.requireNonNull(camName);

        mDateList = new ArrayList<>();

        mEvenListView.setPresenter(EventListPresenter.this);
    }


    @Override
    public int getCamId() {
        return mCamId;
    }

    @Override
    public void start() {
        updateDateArr();
    }

    @Override
    public void updateDateArr() {
        mEvenListView.showLoadingIndicator();
        compositeDisposable.add(
                getDeviceCloudRecDurationUseCase.getValue().invoke(mCamId).subscribeOn(SchedulersHelper.io())
                        .observeOn(SchedulersHelper.ui()).subscribe(data -> {
                            // The current time is read when the response arrives, not when the
                            // request was made.
                            DateTime dtNow = JodaTimeUtils.getCurrentUtc();
                            // Days are formatted in the camera's zone, so for a zone nine hours
                            // ahead of UTC a recording at 23:30 UTC falls under the following day.
                            DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy.MM.dd").withZone(
                                    DateTimeZone.forID(mCamTz));
                            // The range runs from the earliest recording to now; getting the last
                            // index below needs dateArr to be non-empty, and that last entry is
                            // what the view selects.
                            List<String> dateArr = data.getDateRange(data.getStartMillis(), DateUtils.curMillis(), formatter);
                            setDateArr(dateArr);
                            mEvenListView.changeDate(dateArr.get(dateArr.size() - 1));

                            // initial timeline data load
                            DateTime startTime = dtNow.withZone(JodaTimeUtils.getDateTimeZone(mCamTz));
                            // Scrolls the hour selector to the current hour in the camera's zone.
                            mEvenListView.moveTime(startTime.getHourOfDay());
                            // Truncates to the top of the hour: 14:37:12.500 becomes 14:00:00.000
                            // and postTime becomes 15:00:00.000, so the first request covers
                            // exactly one hour.
                            DateTime preTime = startTime.withField(DateTimeFieldType.minuteOfHour(), 0).withField(DateTimeFieldType.secondOfMinute(), 0).withField(DateTimeFieldType.millisOfSecond(), 0);
                            DateTime postTime = preTime.plusHours(1);
                            // Cleared so that a request made earlier for this same hour is not
                            // skipped as a repeat.
                            mLastRequestLoadData = "";
                            loadData(preTime, postTime);
                            mEvenListView.hideLoadingIndicator();
                        }, throwable -> {
                            Timber.e(throwable);
                            // A 204 or 404 means the camera has no recorded dates, so the
                            // empty-range dialog is shown instead of the failure dialog.
                            if (throwable instanceof HttpException  &&
                                    (((HttpException) throwable).code() == 204 || ((HttpException) throwable).code() == 404)) {
                                mEvenListView.showDialogEmptyDateArr();
                            } else {
                                mEvenListView.showDialogFailedGetDateArr(throwable);
                            }
                            mEvenListView.hideLoadingIndicator();
                        })
        );
    }

    @Override
    public List<String> getDateArr() {
        return mDateList;
    }

    @Override
    public void setDateArr(List<String> dateArr) {
        mDateList.clear();
        mDateList.addAll(dateArr);
    }

    /**
     * Converts both camera-zone times to UTC strings and requests the events between them. The
     * last-start marker is set before the request finishes, so after a failure an identical start
     * is still skipped until the start changes or updateDateArr resets it.
     */
    @Override
    public void loadData(DateTime sDtWithCamTz, DateTime eDtWithCamTz) {
        final String EVENT_DATE_TIME_PATTERN = "yyyyMMdd'T'HHmmss";
        String strStartTime = JodaTimeUtils.getStrDateToUTC(sDtWithCamTz.getMillis(), EVENT_DATE_TIME_PATTERN);
        String strEndTime = JodaTimeUtils.getStrDateToUTC(eDtWithCamTz.getMillis(), EVENT_DATE_TIME_PATTERN);

        if(strStartTime.equals(mLastRequestLoadData)){
            return;
        }
        mLastRequestLoadData = strStartTime;
        mEvenListView.showLoadingIndicator();
        // The last two flags are isDoorbell and its negation, so exactly one of them is true for
        // any camera.
        compositeDisposable.add(
                getDeviceEventListUseCase.getValue().invoke(mCamId, strStartTime, strEndTime, true, !isDoorbell, isDoorbell)
                        .subscribeOn(SchedulersHelper.io())
                        .observeOn(SchedulersHelper.ui())
                        .subscribe(data -> {
                            // Reversed in place, so the view receives the items in the opposite
                            // order to what the use case returns.
                            Collections.reverse(data);
                            mEvenListView.setData(data);
                            mEvenListView.hideLoadingIndicator();
                        }, throwable -> {
                            Timber.e(throwable);
                            // On failure the view is handed null rather than a list, so setData
                            // must accept null.
                            mEvenListView.setData(null);
                            mEvenListView.showDialogFailedLoadData(throwable);
                            mEvenListView.hideLoadingIndicator();
                        })
        );
    }

    @Override
    public String getCamTz() {
        return mCamTz;
    }

    @Override
    public boolean isDoorbell() {
        return isDoorbell;
    }

    /**
     * Fetches the normal timeline for the event's start and end. The viewer opens only when the
     * first returned entry has data; an empty result or an empty first data list shows the no-data
     * dialog instead.
     */
    @Override
    public void checkTimeLine(SvcpResponse.StgEvent item) {
        String startTime = item.getStartTime();
        String endTime = item.getEndTime();

        mEvenListView.showLoadingIndicator();
        compositeDisposable.add(getDeviceCloudNormalTimelineUseCase.getValue().invoke(mCamId, startTime, endTime)
                .subscribeOn(SchedulersHelper.io())
                .observeOn(SchedulersHelper.ui())
                .subscribe(data -> {
                    mEvenListView.hideLoadingIndicator();
                    if(data.size() == 0 || data.get(0).getDataList().size() == 0) {
                        mEvenListView.showDialogTimeLineNodata();
                    } else {
                        // Started with the view's Context, which EventViewerActivity.start allows
                        // by adding FLAG_ACTIVITY_NEW_TASK.
                        EventViewerActivity.start(mEvenListView.getContext(), mCamId, mCamName, item, mCamTz);
                    }
                }, throwable -> {
                    Timber.e(throwable);
                    mEvenListView.hideLoadingIndicator();
                    mEvenListView.showDialogFailedGetTimeLine(throwable);
                })
        );
    }


    /**
     * Cancels pending requests; any later call adds to a disposed container, and RxJava disposes
     * its subscription at once.
     */
    @Override
    public void destroy() {
        compositeDisposable.dispose();
    }
}

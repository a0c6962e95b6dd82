/*
 * Loads and saves a camera's schedule settings for a view, choosing between the plain schedule and
 * the alarm-linked push schedule according to the startByAlarm flag. Both operations first fetch
 * the device by id, then chain a settings read or write on it. Work runs on the io scheduler and
 * results arrive on the UI scheduler, and the loading indicator is shown first and hidden on both
 * success and failure. Subscriptions gather in one CompositeDisposable that destroy() disposes,
 * which cancels pending requests.
 */
package com.zennedex.egloo.setup.device.schedule;

import com.zennedex.egloo.core.model.CommonRequest;
import com.zennedex.egloo.core.model.CommonResponse;
import com.zennedex.egloo.core.model.Device;
import com.zennedex.egloo.core.util.SchedulersHelper;
import com.zennedex.egloo.domain.usecase.GetDeviceUseCase;
import com.zennedex.egloo.revision.domain.device.GetDeviceSetupUseCase;
import com.zennedex.egloo.revision.domain.device.SetDeviceSetupUseCase;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import retrofit2.HttpException;

import timber.log.Timber;

public class SetupDeviceSchedulePresenter implements SetupDeviceScheduleContract.Presenter {

    /**
     * Koin resolves each use case on its first getValue() call, not when the presenter is built.
     */
    private Lazy<GetDeviceUseCase> getDeviceUseCase = KoinJavaComponent.inject(GetDeviceUseCase.class);
    private Lazy<GetDeviceSetupUseCase> getDeviceSetupUseCase = KoinJavaComponent.inject(GetDeviceSetupUseCase.class);
    private Lazy<SetDeviceSetupUseCase> setDeviceSetupUseCase = KoinJavaComponent.inject(SetDeviceSetupUseCase.class);
    /**
     * After destroy() disposes it, any later subscription added here is disposed at once, so its
     * callbacks never reach the view.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    private final SetupDeviceScheduleContract.View mView;

    @Override
    public int getCamId() {
        return mCamId;
    }

    private final int mCamId;
    private final boolean isDoorbell;

    public boolean isDoorbell2() {
        return isDoorbell2;
    }

    private final boolean isDoorbell2;

    public boolean isDoorbell() {
        return isDoorbell;
    }

    public String getTimezoneId() {
        return timezoneId;
    }

    private final String timezoneId;
    private final boolean mStartByAlarm;

    /**
     * The view and timezoneId must be non-null, otherwise the constructor throws
     * NullPointerException.
     */
    SetupDeviceSchedulePresenter(final int camId, final boolean isDoorbell, final boolean isDoorbell2, final String timezoneId, final boolean startByAlarm,
                                 final SetupDeviceScheduleContract.View sdsv) {
        mCamId = camId;
        mView = Objects.requireNonNull(sdsv);
        this.isDoorbell = isDoorbell;
        this.isDoorbell2 = isDoorbell2;
        this.timezoneId = Objects.requireNonNull(timezoneId);
        this.mStartByAlarm = startByAlarm;

        // Called last, after every field is assigned, so the view can use the presenter right
        // away.
        mView.setPresenter(this);
    }

    @Override
    public void loadData() {
        // 스케쥴 설정 요청
        mView.showLoadingIndicator();

        final ArrayList<String> keys = new ArrayList<>();
        // Example: with startByAlarm true the keys are ["schedule_push", "event"]; with false they
        // are just ["schedule"].
        keys.add(mStartByAlarm ? "schedule_push" : "schedule");
        if (mStartByAlarm) {
            // 알람 연동 시 event 설정도 함께 요청
            keys.add("event");
        }
        // Only the key list is filled in; every other field is null for this read request.
        final CommonRequest.CamSetting req = new CommonRequest.CamSetting(keys, null, null, null, null, null, null, null, null, null, null);

        compositeDisposable.add(getDeviceUseCase.getValue().invoke(mCamId, true)
                .flatMap(new Function<Device, Single<CommonResponse.CamSetting>>() {
                    @Override
                    public Single<CommonResponse.CamSetting> apply(Device device) throws Exception {
                        return getDeviceSetupUseCase.getValue().invoke(device, req);
                    }
                })
                .subscribeOn(SchedulersHelper.io())
                .observeOn(SchedulersHelper.ui())
                .subscribe(setting -> {
                    mView.hideLoadingIndicator();
                    // Without alarm linking, the event argument is always null; with it, both
                    // values come from the same response.
                    if (!mStartByAlarm)
                        mView.setData(setting.getSchedule(), null);
                    else
                        mView.setData(setting.getSchedulePush(), setting.getEvent());
                }, throwable -> {
                    // Loading errors are logged and reported in one dialog, with no separate
                    // handling by error type.
                    Timber.e(throwable);
                    mView.hideLoadingIndicator();
                    mView.showDialogFailedLoadData(throwable);
                }));
    }

    @Override
    public void saveData(final CommonRequest.Schedule schedule, final List<CommonRequest.Event> event) {
        // schedule set
        mView.showLoadingIndicator();

        final ArrayList<String> keys = new ArrayList<>();
        keys.add(mStartByAlarm ? "schedule_push" : "schedule");
        // event 값이 없으면 스킵
        if (event != null)
            keys.add("event");

        // The schedule goes into exactly one of two slots after event, chosen by mStartByAlarm,
        // and the other slot is null. Example: with startByAlarm true, the first slot is null and
        // the second holds the schedule.
        final CommonRequest.CamSetting req = new CommonRequest.CamSetting(keys, null, null, null, null, null, event, mStartByAlarm ? null : schedule, mStartByAlarm ? schedule : null, null, null);

        compositeDisposable.add(getDeviceUseCase.getValue().invoke(mCamId, true)
                .flatMapCompletable(new Function<Device, Completable>() {
                    @Override
                    public Completable apply(Device device) throws Exception {
                        return setDeviceSetupUseCase.getValue().invoke(device, req);
                    }
                })
                .subscribeOn(SchedulersHelper.io())
                .observeOn(SchedulersHelper.ui())
                .subscribe(() -> {
                    mView.hideLoadingIndicator();
                    // The view is closed only after a successful save; on failure it stays open.
                    mView.finish();
                }, throwable -> {
                    Timber.e(throwable);
                    mView.hideLoadingIndicator();
                    // Only an HTTP 401 leads to the permission dialog. Every other error,
                    // including ones that are not HTTP errors, gets the generic save-failure
                    // dialog.
                    if (throwable instanceof HttpException && ((HttpException) throwable).code() == 401)
                        mView.showDialogFailedPermission();
                    else
                        mView.showDialogFailedSaveData(throwable);
                }));
    }

    @Override
    public void destroy() {
        // Disposing also stops callbacks from reaching a view that is being torn down.
        compositeDisposable.dispose();
    }
}

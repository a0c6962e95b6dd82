/*
 * Holds the camera id, event, name and time zone for the viewer, and resolves a playback stream by
 * fetching the device through a lazily injected use case on the io scheduler. The result arrives
 * on the ui scheduler. The view is then told to play the returned URL from the requested second,
 * or on failure to show an error and stop. All constructor arguments must be non-null, and the
 * presenter registers itself with the view as it is built.
 */
package com.zennedex.egloo.event.viewer;

import com.zennedex.egloo.core.model.SvcpResponse;
import com.zennedex.egloo.core.util.SchedulersHelper;
import com.zennedex.egloo.domain.usecase.GetDeviceUseCase;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Objects;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import timber.log.Timber;

public class EventViewerPresenter implements EventViewerContract.Presenter {
    private Lazy<GetDeviceUseCase> getDeviceUseCase = KoinJavaComponent.inject(GetDeviceUseCase.class);

    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    private final Integer mCamId;
    private final String name;
    private final SvcpResponse.StgEvent mEvent;
    private final String timezoneId;
    private final EventViewerContract.View mEvenViewerView;


    EventViewerPresenter(Integer camId, SvcpResponse.StgEvent event, String name, String timezoneId, EventViewerContract.View eventViewerView) {
        mCamId = Objects.requireNonNull(camId);
        mEvent = Objects.requireNonNull(event);
        mEvenViewerView = Objects.requireNonNull(eventViewerView);
        this.name = Objects.requireNonNull(name);
        this.timezoneId = Objects.requireNonNull(timezoneId);

        mEvenViewerView.setPresenter(EventViewerPresenter.this);
    }

    @Override
    public int getCamId() {
        return mCamId;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public SvcpResponse.StgEvent getEvent() {
        return mEvent;
    }

    @Override
    public void getMediaPlaybackUrl(int sec) {
        // Each call fetches the device again instead of reusing an earlier URL, so every call adds
        // a new subscription to the container.
        compositeDisposable.add(
                getDeviceUseCase.getValue().invoke(mCamId, true).subscribeOn(SchedulersHelper.io())
                        .observeOn(SchedulersHelper.ui()).subscribe(data -> {
                            // The RTMPS playback address from the device response is passed on
                            // unchanged together with the requested second.
                            String url = data.getPlaybackRtmps();
                            mEvenViewerView.playEvent(url, sec);
                        }, throwable -> {
                            Timber.e(throwable);
                            mEvenViewerView.showDialogFailedPlayEvent();
                            mEvenViewerView.stopEvent(true);
                        })
        );
    }

    @Override
    public String getTimezoneId() {
        return timezoneId;
    }

    @Override
    public void destroy(){
        compositeDisposable.dispose();
    }
}

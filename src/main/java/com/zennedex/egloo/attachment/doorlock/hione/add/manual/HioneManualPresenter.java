/*
 * Registers a door lock for a cam by passing the entered code to LinkDeviceAttachmentUseCase,
 * together with the vendor and model fixed at construction. Each call shows the view's loading
 * indicator and runs the request on the io scheduler. The outcome is delivered on the ui
 * scheduler, where success closes the screen and failure picks a dialog. Every subscription goes
 * into one CompositeDisposable, which destroy clears.
 */
package com.zennedex.egloo.attachment.doorlock.hione.add.manual;

import com.zennedex.egloo.core.util.SchedulersHelper;
import com.zennedex.egloo.revision.domain.device.attachment.LinkDeviceAttachmentUseCase;

import io.reactivex.disposables.CompositeDisposable;

import java.net.HttpURLConnection;
import java.util.Objects;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import retrofit2.HttpException;

public class HioneManualPresenter implements HioneManualContract.Presenter {
    private final Integer mCamId;
    private final String mVendor;
    private final String mModel;
    private final HioneManualContract.View mHioneManualView;
    /**
     * Koin resolves the use case only on the first getValue call, inside registerDoorlock.
     */
    private Lazy<LinkDeviceAttachmentUseCase> linkDeviceAttachmentUseCase = KoinJavaComponent.inject(LinkDeviceAttachmentUseCase.class);
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    HioneManualPresenter(Integer camId, String vendor, String model, HioneManualContract.View hioneManualView) {
        Objects.requireNonNull(camId);
        mCamId = camId;
        Objects.requireNonNull(hioneManualView);
        mHioneManualView = hioneManualView;
        Objects.requireNonNull(vendor);
        mVendor = vendor;
        Objects.requireNonNull(model);
        mModel = model;

        // Hands itself to the view last, after every argument has passed its null check.
        mHioneManualView.setPresenter(this);
    }

    @Override
    public int getCamId() {
        return mCamId;
    }

    @Override
    public void registerDoorlock(String uuid) {
        mHioneManualView.showLoadingIndicator();

        compositeDisposable.add(linkDeviceAttachmentUseCase.getValue().invoke(mCamId, uuid, mVendor, mModel)
                .subscribeOn(SchedulersHelper.io())
                .observeOn(SchedulersHelper.ui())
                .subscribe(()->{
                    mHioneManualView.hideLoadingIndicator();
                    mHioneManualView.finish();
                }, e->{
                    // Example: an HttpException with code 401 shows the no-permission dialog,
                    // while a 500 or a network exception shows the register-failed dialog with the
                    // error.
                    if(e instanceof HttpException && ((HttpException) e).code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                        mHioneManualView.showDialogSharedDeviceNoPermission();
                    } else {
                        mHioneManualView.showDialogRegisterFailed(e);
                    }
                    mHioneManualView.hideLoadingIndicator();
                })
        );
    }

    @Override
    public void destroy() {
        // After dispose, pending results are dropped and any subscription added later is disposed
        // at once.
        compositeDisposable.dispose();
    }
}

/*
 * Registers a door lock for a cam from a scanned code by calling LinkDeviceAttachmentUseCase with
 * the cam id, vendor and model fixed at construction. Each call shows the loading indicator, runs
 * on the io scheduler and reports on the ui scheduler, where success closes the screen and failure
 * picks a dialog. Subscriptions share one CompositeDisposable that destroy clears. The getters
 * hand the same values to the view when it switches to manual entry.
 */
package com.zennedex.egloo.attachment.doorlock.hione.add.qr;

import com.zennedex.egloo.core.util.SchedulersHelper;
import com.zennedex.egloo.revision.domain.device.attachment.LinkDeviceAttachmentUseCase;

import io.reactivex.disposables.CompositeDisposable;

import java.net.HttpURLConnection;
import java.util.Objects;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import retrofit2.HttpException;

public class HioneQrScanPresenter implements HioneQrScanContract.Presenter {
    private final Integer mCamId;
    private final String mVendor;
    private final String mModel;
    private final HioneQrScanContract.View mHioneQrScanView;
    /**
     * Koin resolves the use case only on the first getValue call, inside registerDoorlock.
     */
    private Lazy<LinkDeviceAttachmentUseCase> linkDeviceAttachmentUseCase = KoinJavaComponent.inject(LinkDeviceAttachmentUseCase.class);
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    HioneQrScanPresenter(Integer camId, String vendor, String model, HioneQrScanContract.View hioneQrScanView) {
        Objects.requireNonNull(camId);
        mCamId = camId;
        Objects.requireNonNull(hioneQrScanView);
        mHioneQrScanView = hioneQrScanView;
        Objects.requireNonNull(vendor);
        mVendor = vendor;
        Objects.requireNonNull(model);
        mModel = model;

        // Hands itself to the view last, after every argument has passed its null check.
        mHioneQrScanView.setPresenter(this);
    }

    @Override
    public int getCamId() {
        return mCamId;
    }

    @Override
    public String getVendor() {
        return mVendor;
    }

    @Override
    public String getModel() {
        return mModel;
    }

    @Override
    public void registerDoorlock(String uuid) {
        mHioneQrScanView.showLoadingIndicator();

        compositeDisposable.add(linkDeviceAttachmentUseCase.getValue().invoke(mCamId, uuid, mVendor, mModel)
                .subscribeOn(SchedulersHelper.io())
                .observeOn(SchedulersHelper.ui())
                .subscribe(()->{
                    mHioneQrScanView.hideLoadingIndicator();
                    mHioneQrScanView.finish();
                }, e->{
                    // Example: an HttpException with code 401 shows the no-permission dialog,
                    // while a 500 or a network exception shows the register-failed dialog with the
                    // error.
                    if(e instanceof HttpException && ((HttpException) e).code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                        mHioneQrScanView.showDialogSharedDeviceNoPermission();
                    } else {
                        mHioneQrScanView.showDialogRegisterFailed(e);
                    }
                    mHioneQrScanView.hideLoadingIndicator();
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

/*
 * Loads and acts on the attachments of one camera, mainly a doorlock, and pushes the results to
 * the attachment menu view. start first fetches the supported vendor and model list when none is
 * cached, then the linked-device list. The doorlock entry in that list decides whether the
 * doorlock menu is shown and which uuid a delete targets. The status, open, close and delete
 * requests each show the loading indicator, run a use case, update the view on success or pick an
 * error dialog on failure, and hide the indicator on both paths. Every subscription is held in one
 * CompositeDisposable, which destroy disposes.
 */
package com.zennedex.egloo.attachment.menu;

import com.zennedex.egloo.core.model.SvcpResponse;
import com.zennedex.egloo.core.util.ErrorUtils;
import com.zennedex.egloo.core.util.SchedulersHelper;
import com.zennedex.egloo.revision.domain.device.attachment.CloseDeviceDoorlockUseCase;
import com.zennedex.egloo.revision.domain.device.attachment.DeleteDeviceAttachmentUseCase;
import com.zennedex.egloo.revision.domain.device.attachment.GetDeviceAttachmentLinkListUseCase;
import com.zennedex.egloo.revision.domain.device.attachment.GetDeviceAttachmentStatusUseCase;
import com.zennedex.egloo.revision.domain.device.attachment.GetDeviceAttachmentSupportListUseCase;
import com.zennedex.egloo.revision.domain.device.attachment.OpenDeviceDoorlockUseCase;

import io.reactivex.disposables.CompositeDisposable;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import retrofit2.HttpException;

import timber.log.Timber;

public class AttachmentMenuPresenter implements AttachmentMenuContract.Presenter {

    private final AttachmentMenuContract.View mAttachmentMenuView;

    private final Integer mCamId;

    /**
     * Use cases are resolved from Koin lazily, on the first getValue() call inside each request
     * method, not when the presenter is built.
     */
    private Lazy<GetDeviceAttachmentSupportListUseCase> getDeviceAttachmentSupportListUseCase = KoinJavaComponent.inject(GetDeviceAttachmentSupportListUseCase.class);
    private Lazy<GetDeviceAttachmentLinkListUseCase> getDeviceAttachmentLinkListUseCase = KoinJavaComponent.inject(GetDeviceAttachmentLinkListUseCase.class);
    private Lazy<GetDeviceAttachmentStatusUseCase> getDeviceAttachmentStatusUseCase = KoinJavaComponent.inject(GetDeviceAttachmentStatusUseCase.class);
    private Lazy<DeleteDeviceAttachmentUseCase> deleteDeviceAttachmentUseCase = KoinJavaComponent.inject(DeleteDeviceAttachmentUseCase.class);
    private Lazy<OpenDeviceDoorlockUseCase> openDeviceDoorlockUseCase = KoinJavaComponent.inject(OpenDeviceDoorlockUseCase.class);
    private Lazy<CloseDeviceDoorlockUseCase> closeDeviceDoorlockUseCase = KoinJavaComponent.inject(CloseDeviceDoorlockUseCase.class);

    /**
     * Holds every request subscription so destroy can cancel them all at once; after disposal, any
     * subscription added later is disposed immediately.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Uuid of the linked doorlock. It is empty before any link load, null after a load finds no
     * doorlock or returns 404, and left unchanged by other failed loads. deleteDoorlock refuses
     * both empty and null.
     */
    private String mDoorlockUuid = "";
    /**
     * Maps each vendor name to its supported models and is filled by getDeviceSupport; empty means
     * not yet loaded or the server returned no vendors.
     */
    private Map<String, List<SvcpResponse.DeviceModel>> mMapDeviceSupport = new HashMap<>();

    AttachmentMenuPresenter(Integer camId, AttachmentMenuContract.View view) {
        Objects.requireNonNull(camId);
        mCamId = camId;
        Objects.requireNonNull(view);
        mAttachmentMenuView = view;
        // Registers itself with the view so the view can call back into this presenter.
        mAttachmentMenuView.setPresenter(this);
    }

    /**
     * Get cam id.
     */
    @Override
    public int getCamId() {
        return mCamId;
    }

    /**
     * Initializes.
     */
    @Override
    public void start() {
        // An empty map triggers the full load, which calls getDeviceLink itself on success, while
        // a cached map skips straight to the linked-device refresh. If the server returns no
        // vendors, the map stays empty and every start refetches it.
        if (mMapDeviceSupport.isEmpty()) {
            getDeviceSupport();
        } else {
            getDeviceLink();
        }
    }

    /**
     * Get all vendors.
     */
    @Override
    public Set<String> getVendors() {
        // Returns the map's live key view, so it changes when getDeviceSupport clears and refills
        // the map.
        return mMapDeviceSupport.keySet();
    }

    /**
     * Get all models in vendor.
     */
    @Override
    public List<SvcpResponse.DeviceModel> getModels(String vendor) {
        // Returns null for a vendor that is not a key.
        return mMapDeviceSupport.get(vendor);
    }

    /**
     * Get Device Attachment Support list.
     */
    @Override
    public void getDeviceSupport() {
        mAttachmentMenuView.showLoadingIndicator();

        compositeDisposable.add(getDeviceAttachmentSupportListUseCase.getValue().invoke(mCamId)
                .subscribeOn(SchedulersHelper.io())
                .observeOn(SchedulersHelper.ui())
                .subscribe(data -> {
                    // Clearing first drops vendors that are no longer supported before the new
                    // list is written.
                    mMapDeviceSupport.clear();

                    int vendorSize = data.size();
                    for (int i = 0; i < vendorSize; i++) {
                        SvcpResponse.DeviceVendor vendor = data.get(i);

                        int deviceSize = vendor.getModels().size();
                        for (int j = 0; j < deviceSize; j++) {
                            // Stamps each model with its vendor name so a model picked later still
                            // carries its vendor.
                            vendor.getModels().get(j).setVendor(vendor.getVendor());
                        }

                        // If two entries share a vendor name, the later one replaces the earlier
                        // list.
                        mMapDeviceSupport.put(vendor.getVendor(), vendor.getModels());
                    }
                    // The indicator is hidden here and shown again at once by getDeviceLink.
                    mAttachmentMenuView.hideLoadingIndicator();
                    getDeviceLink();
                }, t -> {
                    Timber.e(t);
                    mAttachmentMenuView.showDialogAttachmentLoadFailed(t);
                    mAttachmentMenuView.hideLoadingIndicator();
                }));
    }

    /**
     * Get linked attachment devices.
     */
    @Override
    public void getDeviceLink() {
        mAttachmentMenuView.showLoadingIndicator();

        compositeDisposable.add(getDeviceAttachmentLinkListUseCase.getValue().invoke(mCamId)
                .subscribeOn(SchedulersHelper.io())
                .observeOn(SchedulersHelper.ui())
                .subscribe(data -> {
                    SvcpResponse.DeviceStatus doorlock = null;
                    int size = data.size();
                    for (int i = 0; i < size; i++) {
                        SvcpResponse.DeviceStatus deviceStatus = data.get(i);
                        // Scans the whole list, so when several doorlocks are linked the last one
                        // wins.
                        if (deviceStatus.getTypeCode() == SvcpResponse.DeviceStatus.TypeCode.DOORLOCK) {
                            doorlock = deviceStatus;
                        }
                    }

                    if (doorlock != null) {
                        mDoorlockUuid = doorlock.getUuid();
                        // Status is reset to empty here; only getDeviceStatus, openDoorlock and
                        // closeDoorlock fill it from lock data.
                        mAttachmentMenuView.updateStatusDoorlockEmpty();
                        mAttachmentMenuView.showMenuDoorlock(true);
                    } else {
                        mDoorlockUuid = null;
                        mAttachmentMenuView.showMenuDoorlock(false);
                    }

                    mAttachmentMenuView.hideLoadingIndicator();
                }, t -> {
                    Timber.e(t);
                    boolean isNotFoundError = false;
                    // A 404 is treated like an empty link list: the doorlock uuid is cleared and
                    // the menu hidden without an error dialog. Any other failure shows the
                    // load-failed dialog and keeps the previous uuid.
                    if (t instanceof HttpException) {
                        HttpException err = (HttpException) t;
                        if (err.code() == HttpURLConnection.HTTP_NOT_FOUND) {
                            isNotFoundError = true;
                        }
                    }

                    if (isNotFoundError) {
                        mDoorlockUuid = null;
                        mAttachmentMenuView.showMenuDoorlock(false);
                    } else {
                        mAttachmentMenuView.showDialogAttachmentLoadFailed(t);
                    }

                    mAttachmentMenuView.hideLoadingIndicator();
                }));
    }

    /**
     * Get status of doorlock.
     */
    @Override
    public void getDeviceStatus() {
        mAttachmentMenuView.showLoadingIndicator();

        compositeDisposable.add(getDeviceAttachmentStatusUseCase.getValue().invoke(mCamId)
                .subscribeOn(SchedulersHelper.io())
                .observeOn(SchedulersHelper.ui())
                .subscribe(data -> {
                    SvcpResponse.DeviceStatus doorlock = null;
                    int size = data.size();
                    for (int i = 0; i < size; i++) {
                        SvcpResponse.DeviceStatus deviceStatus = data.get(i);
                        // Uses the same last-doorlock-wins scan as getDeviceLink, but
                        // mDoorlockUuid is not updated here.
                        if (deviceStatus.getTypeCode() == SvcpResponse.DeviceStatus.TypeCode.DOORLOCK) {
                            doorlock = deviceStatus;
                        }
                    }
                    mAttachmentMenuView.showMenuDoorlock(doorlock != null);

                    if (doorlock != null) {
                        SvcpResponse.DoorlockStatus status = doorlock.getDoorlock();
                        if (status != null) {
                            // The view is updated only when both flags are present; a status with
                            // either one null leaves the displayed state as it was.
                            if (status.getOpenedLock() != null && status.getEmptyBattery() != null) {
                                boolean openedLock = status.getOpenedLock();
                                boolean emptyBattery = status.getEmptyBattery();

                                mAttachmentMenuView.updateStatusDoorlock(
                                        doorlock.getStatusCode(), openedLock, emptyBattery
                                );
                            }
                        }
                    }
                    mAttachmentMenuView.hideLoadingIndicator();
                }, t -> {
                    Timber.e(t);

                    // A 401 shows the shared-device no-permission dialog instead of the generic
                    // status error.
                    boolean isUnAuthError = false;
                    if (t instanceof HttpException) {
                        HttpException err = (HttpException) t;
                        if (err.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                            isUnAuthError = true;
                        }
                    }
                    if (isUnAuthError) {
                        mAttachmentMenuView.showDialogSharedDeviceNoPermission();
                    } else {
                        mAttachmentMenuView.showDialogDoorlockStatusFailed(t);
                    }

                    // On any failure the displayed lock state is reset to empty so stale values
                    // are not shown.
                    mAttachmentMenuView.updateStatusDoorlockEmpty();
                    mAttachmentMenuView.hideLoadingIndicator();
                }));
    }

    /**
     * Open doorlock.
     */
    @Override
    public void openDoorlock() {
        mAttachmentMenuView.showLoadingIndicator();

        compositeDisposable.add(openDeviceDoorlockUseCase.getValue().invoke(mCamId)
                .subscribeOn(SchedulersHelper.io())
                .observeOn(SchedulersHelper.ui())
                .subscribe(data -> {
                    // The response is a single DeviceStatus for the doorlock, used to refresh the
                    // view with the same both-flags-present rule as getDeviceStatus.
                    SvcpResponse.DoorlockStatus status = data.getDoorlock();
                    if (status != null) {
                        if (status.getOpenedLock() != null && status.getEmptyBattery() != null) {
                            boolean openedLock = status.getOpenedLock();
                            boolean emptyBattery = status.getEmptyBattery();

                            mAttachmentMenuView.updateStatusDoorlock(data.getStatusCode(), openedLock, emptyBattery);
                        }
                    }
                    mAttachmentMenuView.hideLoadingIndicator();
                }, t -> {
                    // Uses the same 401 split as getDeviceStatus, but the displayed lock state is
                    // kept on failure.
                    boolean isUnAuthError = false;
                    if (t instanceof HttpException) {
                        HttpException err = (HttpException) t;
                        if (err.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                            isUnAuthError = true;
                        }
                    }
                    if (isUnAuthError) {
                        mAttachmentMenuView.showDialogSharedDeviceNoPermission();
                    } else {
                        mAttachmentMenuView.showDialogDoorlockOpenFailed(t);
                    }

                    mAttachmentMenuView.hideLoadingIndicator();
                }));
    }

    /**
     * Close doorlock.
     */
    @Override
    public void closeDoorlock() {
        mAttachmentMenuView.showLoadingIndicator();

        compositeDisposable.add(closeDeviceDoorlockUseCase.getValue().invoke(mCamId)
                .subscribeOn(SchedulersHelper.io())
                .observeOn(SchedulersHelper.ui())
                .subscribe(data -> {
                    // Mirrors openDoorlock, updating the view from the lock state returned by the
                    // close request.
                    SvcpResponse.DoorlockStatus status = data.getDoorlock();
                    data.getStatus();
                    if (status != null) {
                        if (status.getOpenedLock() != null && status.getEmptyBattery() != null) {
                            boolean openedLock = status.getOpenedLock();
                            boolean emptyBattery = status.getEmptyBattery();

                            mAttachmentMenuView.updateStatusDoorlock(data.getStatusCode(), openedLock, emptyBattery);
                        }
                    }
                    mAttachmentMenuView.hideLoadingIndicator();
                }, t -> {
                    boolean isUnAuthError = false;
                    if (t instanceof HttpException) {
                        HttpException err = (HttpException) t;
                        if (err.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                            isUnAuthError = true;
                        }
                    }
                    if (isUnAuthError) {
                        mAttachmentMenuView.showDialogSharedDeviceNoPermission();
                    } else {
                        mAttachmentMenuView.showDialogDoorlockCloseFailed(t);
                    }

                    mAttachmentMenuView.hideLoadingIndicator();
                }));
    }

    /**
     * Delete link of doorlock.
     */
    @Override
    public void deleteDoorlock() {
        // Without a uuid there is nothing to unlink, so the delete-failed dialog is shown with a
        // preset 500 error and no request is made. This covers both the initial empty value and
        // the null set when no doorlock was found.
        if (mDoorlockUuid == null || mDoorlockUuid.isEmpty()) {
            mAttachmentMenuView.showDialogDoorlockDeleteFailed(ErrorUtils.INSTANCE.getHTTP_EXCEPTION_500());
            return;
        }

        mAttachmentMenuView.showLoadingIndicator();

        compositeDisposable.add(deleteDeviceAttachmentUseCase.getValue().invoke(mCamId, mDoorlockUuid)
                .subscribeOn(SchedulersHelper.io())
                .observeOn(SchedulersHelper.ui())
                .subscribe(() -> {
                    mAttachmentMenuView.showDialogDoorlockDeleteSucceed();
                    mAttachmentMenuView.hideLoadingIndicator();
                    // Reloads the link list after success so the menu and mDoorlockUuid reflect
                    // the removed doorlock.
                    getDeviceLink();
                }, t -> {
                    boolean isUnAuthError = false;
                    if (t instanceof HttpException) {
                        HttpException err = (HttpException) t;
                        if (err.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                            isUnAuthError = true;
                        }
                    }
                    // Uses the same 401 split as the other doorlock actions.
                    if (isUnAuthError) {
                        mAttachmentMenuView.showDialogSharedDeviceNoPermission();
                    } else {
                        mAttachmentMenuView.showDialogDoorlockDeleteFailed(t);
                    }

                    mAttachmentMenuView.hideLoadingIndicator();
                }));
    }

    /**
     * Memory cleanup.
     */
    @Override
    public void destroy() {
        // Cancels any in-flight request so no callback reaches the view once the activity is
        // destroyed. Requests started afterwards are disposed at once, so no result from them
        // reaches the view.
        compositeDisposable.dispose();
    }
}

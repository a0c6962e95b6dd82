/*
 * Backs a screen for one cloud-stored device clip: it loads the clip, renames it, deletes it and
 * fetches its download URL through use cases that run on the io scheduler and report on the ui
 * scheduler. Callers must set devId and clipId before any request, and devName and devTz before
 * getClip. Each request shows the root progress bar, posts a matching success or failure
 * DeviceClipCloudInfoViewState, hides the bar and hands its disposable to the base class. clipInfo
 * is the shared state: getClip fills it, and renames and status updates change it.
 */
package com.zennedex.egloo.revision.device.clip.cloud.info

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.zennedex.egloo.R
import com.zennedex.egloo.core.util.SchedulersHelper
import com.zennedex.egloo.domain.provider.ResourceProvider
import com.zennedex.egloo.revision.device.clip.cloud.data.ClipInfo
import com.zennedex.egloo.revision.domain.app.GetAppLoginInfoUseCase
import com.zennedex.egloo.revision.domain.device.cloud.DeleteDeviceCloudClipUseCase
import com.zennedex.egloo.revision.domain.device.cloud.GetDeviceCloudClipDownloadUrlUseCase
import com.zennedex.egloo.revision.domain.device.cloud.GetDeviceCloudClipUseCase
import com.zennedex.egloo.revision.domain.device.cloud.PutDeviceCloudClipNameUseCase
import com.zennedex.egloo.revision.viewmodel.BaseAacViewModel

import org.joda.time.DateTimeZone
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

import timber.log.Timber

class DeviceClipCloudInfoViewModel (
    private val res: ResourceProvider,
    private val getAppLoginInfoUseCase: GetAppLoginInfoUseCase,
    private val getDeviceCloudClipUseCase: GetDeviceCloudClipUseCase,
    private val getDeviceCloudClipDownloadUrlUseCase: GetDeviceCloudClipDownloadUrlUseCase,
    private val deleteDeviceCloudClipUseCase: DeleteDeviceCloudClipUseCase,
    private val putDeviceCloudClipNameUseCase: PutDeviceCloudClipNameUseCase
)
    : BaseAacViewModel() {

    companion object {
        /**
         * Koin module for this view model; the six get() calls resolve the constructor's use cases
         * and resource provider in parameter order.
         */
        val modules = module {
            viewModel {
                DeviceClipCloudInfoViewModel (
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get()
                )
            }
        }
    }

    /**
     * Stays -1 until the caller assigns it; all four requests pass devId and clipId as they stand.
     */
    var devId: Int = -1
    var devName: String = "Unknown"
    var devTz: DateTimeZone = DateTimeZone.getDefault()
    var clipId: Int = -1
    var clipInfo: ClipInfo? = null
    /**
     * Falls back to CLIP_DOWNLOAD_STATUS_NONE while clipInfo is still null, as before getClip
     * succeeds.
     */
    fun getClipStatus(): String = clipInfo?.status ?: "CLIP_DOWNLOAD_STATUS_NONE"

    /**
     * Read once when the view model is built; getClip copies its email into every ClipInfo it
     * creates.
     */
    private val loginInfo = getAppLoginInfoUseCase.invoke()

    private val _viewState = MutableLiveData<DeviceClipCloudInfoViewState>()
    val viewState: LiveData<DeviceClipCloudInfoViewState> = _viewState

    /**
     * Public and mutable, unlike the other texts, so outside code can write it, and
     * onClickChangeClipName sends whatever value it holds.
     */
    val textClipName = MutableLiveData<String>()
    private val _textClipExpired = MutableLiveData<String>()
    val textClipExpired : LiveData<String> = _textClipExpired
    private val _textClipStatus = MutableLiveData<String>()
    val textClipStatus : LiveData<String> = _textClipStatus

    fun getClip() {
        showRootProgressBar()

        val disposable =
            getDeviceCloudClipUseCase(devId, clipId)
                .doOnSuccess {
                    // doOnSuccess runs before observeOn, so clipInfo is assigned on the io thread
                    // before the success callback reads it with !!.
                    clipInfo = ClipInfo(
                        devName,
                        loginInfo.email,
                        it
                    )
                }
                .subscribeOn(SchedulersHelper.io())
                .observeOn(SchedulersHelper.ui())
                .subscribe({
                    textClipName.value = clipInfo!!.name
                    _textClipExpired.value = clipInfo!!.getDisplayExpiredDate(devTz)
                    // Resets a freshly loaded clip to no download with progress 0, which also
                    // refreshes textClipStatus.
                    updateClipStatus("CLIP_DOWNLOAD_STATUS_NONE")
                    _viewState.value = DeviceClipCloudInfoViewState.GetClipSucceed
                    hideRootProgressBar()
                }, {
                    Timber.e(it)
                    _viewState.value = DeviceClipCloudInfoViewState.GetClipFailed(it)
                    hideRootProgressBar()
                })

        addDisposable(disposable)
    }

    fun deleteClip() {
        showRootProgressBar()

        val disposable =
            deleteDeviceCloudClipUseCase(devId, clipId)
                .subscribeOn(SchedulersHelper.io())
                .observeOn(SchedulersHelper.ui())
                .subscribe({
                    _viewState.value = DeviceClipCloudInfoViewState.DeleteClipSucceed
                    hideRootProgressBar()
                }, {
                    Timber.e(it)
                    _viewState.value = DeviceClipCloudInfoViewState.DeleteClipFailed(it)
                    hideRootProgressBar()
                })

        addDisposable(disposable)
    }

    fun changeClipName(clipName: String) {
        showRootProgressBar()

        val disposable =
            putDeviceCloudClipNameUseCase(devId, clipId, clipName)
                .subscribeOn(SchedulersHelper.io())
                .observeOn(SchedulersHelper.ui())
                .subscribe({
                    // Local state changes only after the server accepts the name; if clipInfo is
                    // null, only the displayed text changes.
                    clipInfo?.name = clipName
                    textClipName.value = clipName
                    _viewState.value = DeviceClipCloudInfoViewState.ChangeClipNameSucceed
                    hideRootProgressBar()
                }, {
                    Timber.e(it)
                    _viewState.value = DeviceClipCloudInfoViewState.ChangeClipNameFailed(it)
                    hideRootProgressBar()
                })

        addDisposable(disposable)
    }

    fun getClipDownloadUrl() {
        showRootProgressBar()

        val disposable =
            getDeviceCloudClipDownloadUrlUseCase(devId, clipId)
                .subscribeOn(SchedulersHelper.io())
                .observeOn(SchedulersHelper.ui())
                .subscribe({
                    _viewState.value = DeviceClipCloudInfoViewState.GetClipDownloadUrlSucceed(it)
                    hideRootProgressBar()
                }, {
                    Timber.e(it)
                    _viewState.value = DeviceClipCloudInfoViewState.GetClipDownloadUrlFailed(it)
                    hideRootProgressBar()
                })

        addDisposable(disposable)
    }

    /**
     * Writes status and progress into clipInfo, then publishes its display text; with no clipInfo
     * the values are dropped and the text falls back to the download button label.
     */
    fun updateClipStatus(status: String, progress: Int = 0) {
        clipInfo?.status = status
        clipInfo?.progress = progress
        _textClipStatus.value = clipInfo?.getDisplayStatus(res) ?: res.getString(R.string.clipconfig_download_button)
    }

    fun onClickChangeClipName() {
        // Posts nothing while textClipName has no value yet.
        textClipName.value?.let { _viewState.value = DeviceClipCloudInfoViewState.ChangeClipName(it) }
    }

    fun onClickDownloadClip() {
        // Only emits the event; it does not fetch the URL, which getClipDownloadUrl does as a
        // separate request.
        _viewState.value = DeviceClipCloudInfoViewState.DownloadClip
    }
}

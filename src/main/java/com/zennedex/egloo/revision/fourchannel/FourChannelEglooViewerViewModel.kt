/*
 * Drives one tile of a four-channel live viewer. play looks up the device, then either shows a
 * camera-off notice or fetches a live URL and opens it on the MediaController, retrying the whole
 * chain on failure. Results reach the view through LiveData fields for the error banner, the name,
 * a debug service label and one-shot Event view states. mc is lateinit and must be assigned before
 * play, stop, mute or snapshot calls. The device and playInfo set during play are later read by
 * saveSnapshot and startRecordMediaTraffic.
 */
package com.zennedex.egloo.revision.fourchannel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zennedex.egloo.R
import com.zennedex.egloo.core.model.AvailableType
import com.zennedex.egloo.core.model.Device
import com.zennedex.egloo.core.util.CompileChecker
import com.zennedex.egloo.core.util.DateUtils
import com.zennedex.egloo.core.util.FileManager
import com.zennedex.egloo.core.util.SchedulersHelper
import com.zennedex.egloo.domain.data.PlayInfo
import com.zennedex.egloo.domain.database.statistics.data.MediaTraffic
import com.zennedex.egloo.domain.repository.PreferencesRepository
import com.zennedex.egloo.domain.usecase.GetDeviceUseCase
import com.zennedex.egloo.libsdk.mediaplayer.MediaState
import com.zennedex.egloo.revision.Event
import com.zennedex.egloo.revision.domain.app.RecordMediaTrafficUseCase
import com.zennedex.egloo.revision.domain.device.GetDeviceLiveUrlUseCase
import com.zennedex.egloo.revision.fourchannel.model.AssignData
import com.zennedex.egloo.revision.utils.media.MediaController
import com.zennedex.egloo.revision.viewmodel.BaseAacViewModel
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import timber.log.Timber
import java.util.concurrent.TimeUnit

class FourChannelEglooViewerViewModel constructor(
    private val pref: PreferencesRepository,
    private val getDeviceUseCase: GetDeviceUseCase,
    private val getDeviceLiveUrlUseCase: GetDeviceLiveUrlUseCase,
    private val recordMediaTrafficUseCase: RecordMediaTrafficUseCase,
) : BaseAacViewModel() {

    companion object {
        /**
         * Koin module that builds the view model, resolving each of the four dependencies from the
         * container with get().
         */
        val modules = module {
            viewModel {
                FourChannelEglooViewerViewModel(
                    pref = get(),
                    getDeviceUseCase = get(),
                    getDeviceLiveUrlUseCase = get(),
                    recordMediaTrafficUseCase = get(),
                )
            }
        }
    }

    /**
     * Values are wrapped in Event, so states such as snapshot results are delivered as one-shot
     * signals rather than as a lasting state.
     */
    private val _viewState: MutableLiveData<Event<FourChannelEglooViewerViewState>> = MutableLiveData()
    internal val viewState: LiveData<Event<FourChannelEglooViewerViewState>> = _viewState

    private val _visibleError = MutableLiveData<Boolean>()
    val visibleError: LiveData<Boolean> get() = _visibleError
    /**
     * Starts with the camera-off text, so the text has a value before any error is shown.
     */
    private val _textError = MutableLiveData(R.string.cameralist_notice_camera_off)
    val textError: LiveData<Int> get() = _textError

    private val _name = MutableLiveData<String>()
    val name: LiveData<String> get() = _name

    private val _debugSvcState = MutableLiveData<String>()
    val debugSvcState: LiveData<String> get() = _debugSvcState

    private val _visibleName = MutableLiveData<Boolean>()
    val visibleName: LiveData<Boolean> get() = _visibleName

    private var assignData: AssignData.Egloo? = null

    /**
     * Passed to retry, so a failing play chain is subscribed at most three times in total.
     */
    private val retryMax: Long = 2

    /**
     * Holds the current play chain so that a new play, or stopRetryTask, can cancel it.
     */
    private var retryTask: Disposable? = null

    var device: Device? = null

    var playInfo: PlayInfo? = null

    private var retryRequest: Boolean = false

    lateinit var mc: MediaController

    fun play(assignData: AssignData.Egloo, delay: Long = 0L) {
        this.assignData = assignData
        hidePlayerError()

        mc.showLoading()
        playInfo = null

        // The flatMap lambda reads and increments this on every resubscription by retry, so with
        // delay 500 the attempts wait 500, 1500 and 2500 ms.
        var retryCount = 0
        // Cancelling the earlier chain keeps an older play from overwriting device, playInfo or
        // the view after a new one starts.
        retryTask?.dispose()
        retryTask = Single.just(Unit)
            .observeOn(SchedulersHelper.io())
            .flatMap {
                getDeviceUseCase(assignData.id)
                    .delay(delay + retryCount++ * 1000, TimeUnit.MILLISECONDS)
                    .observeOn(SchedulersHelper.ui())
                    .doOnSuccess { device ->
                        this.device = device
                        // The observeOn above puts this on the ui scheduler, which setting
                        // LiveData.value requires.
                        _viewState.value = Event(FourChannelEglooViewerViewState.NeedReActivated)

                        _name.value = device.name
                    }
                    .flatMap { device ->
                        when (device.modeCode) {
                            // An OFF camera completes the chain successfully, so retry does not
                            // fire and the camera-off notice stays up.
                            Device.ModeCode.OFF -> Single.just(Unit)
                                .map {
                                    mc.hideLoading()
                                    showPlayerErrorCameraOff()
                                }
                            else -> Single.just(Unit)
                                .observeOn(SchedulersHelper.io())
                                .flatMap { getDeviceLiveUrlUseCase(device) }
                                .observeOn(SchedulersHelper.ui())
                                .doOnSuccess { live ->
                                    playInfo = live
                                    // The availability type is exposed only outside release
                                    // builds.
                                    if (!CompileChecker.isBuildTypeRelease()) {
                                        _debugSvcState.value = live.availableType.toString()
                                    }
                                }
                                .observeOn(SchedulersHelper.io())
                                .flatMap { live ->
                                    mc.open(live, MediaState.AudioMode.VOIP)
                                }
                        }
                    }
            }
            .retry(retryMax)
            .subscribeOn(SchedulersHelper.io())
            .observeOn(SchedulersHelper.ui())
            .subscribe(
                {

                },
                { e ->
                    mc.hideLoading()
                    // Reached only after every retry has failed; stop closes the player and clears
                    // playInfo before the disconnected notice is shown.
                    Timber.e(e)
                    stop()
                    showPlayerError()
                }
            )
    }

    fun retry(delay: Long) {
        // Replays the last channel passed to play; does nothing if play was never called.
        assignData?.let { play(it, delay) }
    }

    fun stop() {
        // With playInfo cleared, startRecordMediaTraffic returns early until the next successful
        // URL fetch.
        playInfo = null
        mc.close()
    }

    fun updateMute() {
        // Unmuted when the speaker preference is enabled, muted otherwise.
        mc.setMute(!pref.enabledSpkState)
    }

    fun setMute() {
        mc.setMute(true)
    }

    fun stopRetryTask() {
        retryTask?.dispose()
    }

    fun setVisibleName(visible: Boolean) {
        _visibleName.value = visible
    }

    private fun hidePlayerError() {
        _visibleError.value = false
    }

    internal fun showPlayerErrorCameraOff() {
        _visibleError.value = true
        _textError.value = R.string.cameralist_notice_camera_off
    }

    fun showPlayerError() {
        _visibleError.value = true
        _textError.value = R.string.cameralist_notice_camera_disconnected_retry
    }

    fun saveSnapshot() {
        // If no device has been loaded yet, the device!! read inside map throws, and the error
        // branch posts SaveSnapshotFailed.
        mc.getSnapshot()
            .map { bitmap ->
                pref.getSnapshotSetup().drawDate(
                    bitmap, drawTime = DateUtils.curMillis(), stz = device!!.timezone)
                // The same bitmap passed to drawDate is handed on to saving; drawDate's return
                // value is not used.
                bitmap
            }
            .flatMapCompletable { bitmap ->
                FileManager.saveBitmap(bitmap)
            }
            .subscribeOn(SchedulersHelper.io())
            .observeOn(SchedulersHelper.ui())
            .subscribe({
                _viewState.value = Event(FourChannelEglooViewerViewState.SaveSnapshotSucceed)
            }, { e ->
                Timber.e(e)
                _viewState.value = Event(FourChannelEglooViewerViewState.SaveSnapshotFailed)
            })
            .addTo(globalTasks)
    }

    /**
     * Reset when traffic recording starts and reported when it stops, so it counts the timeouts
     * within one recording.
     */
    private var noTouchPopupShowCount = 0
    fun addNoTouchTimeoutCount() {
        noTouchPopupShowCount++
    }

    fun startRecordMediaTraffic(devId: Int) {
        // Recording starts only once play has loaded both a device and a live URL.
        val playInfo = playInfo ?: return
        val device = device ?: return
        noTouchPopupShowCount = 0
        val playType = MediaTraffic.PlayType.LIVE
        val connectType = when (playInfo.availableType) {
            // A NONE type throws IllegalStateException out of this call instead of starting a
            // record.
            AvailableType.NONE -> error("availableType is none.")
            AvailableType.CLOUD -> MediaTraffic.ConnectType.CLOUD
            AvailableType.P2P_LOCAL -> MediaTraffic.ConnectType.LOCAL
            // External and public P2P connections are both recorded as PUBLIC.
            AvailableType.P2P_EXTERNAL,
            AvailableType.P2P_PUBLIC -> MediaTraffic.ConnectType.PUBLIC
        }
        // Independent of the connection type: a cloud device is recorded as CLOUD even when it
        // streams over P2P.
        val svcType =  if (device.isCloud()) MediaTraffic.SvcType.CLOUD else MediaTraffic.SvcType.P2P
        recordMediaTrafficUseCase.start(devId, playType, connectType, svcType)
    }

    fun recordMediaTraffic(devId: Int, dataSize: Int) {
        // The byte count is converted to Float for the use case.
        recordMediaTrafficUseCase.record(devId, dataSize.toFloat())
    }

    fun stopRecordMediaTraffic(devId: Int) {
        // Reports the timeout count gathered since startRecordMediaTraffic last reset it.
        recordMediaTrafficUseCase.stop(devId, noTouchPopupShowCount)
    }
}

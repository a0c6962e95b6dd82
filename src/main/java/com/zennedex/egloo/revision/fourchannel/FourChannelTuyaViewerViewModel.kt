/*
 * Drives one Tuya camera tile in a four-channel viewer. play waits an optional delay, loads the
 * device by the assigned id, publishes its name and a NeedReActivated event, then initializes the
 * media controller and starts live playback. Failures go to retry, which replays up to three times
 * before stopping and showing a disconnected error. A checker loop, restarted by every play, polls
 * while the controller is playing and pushes pending mute and resolution changes. UI state goes
 * out through LiveData, with one-shot actions wrapped in Event.
 */
package com.zennedex.egloo.revision.fourchannel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.zennedex.egloo.R
import com.zennedex.egloo.core.util.DateUtils
import com.zennedex.egloo.core.util.FileManager
import com.zennedex.egloo.core.util.SchedulersHelper
import com.zennedex.egloo.domain.data.TuyaDevice
import com.zennedex.egloo.domain.repository.PreferencesRepository
import com.zennedex.egloo.revision.Event
import com.zennedex.egloo.revision.domain.tuya.GetTuyaDeviceUseCase
import com.zennedex.egloo.revision.fourchannel.model.AssignData
import com.zennedex.egloo.revision.utils.media.TuyaMediaController
import com.zennedex.egloo.revision.viewmodel.BaseAacViewModel

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo

import java.util.concurrent.TimeUnit

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

import timber.log.Timber

class FourChannelTuyaViewerViewModel(
    private val pref: PreferencesRepository,
    private val getTuyaDeviceUseCase: GetTuyaDeviceUseCase
) : BaseAacViewModel() {

    /**
     * LiveData
     */
    internal val viewState: LiveData<Event<FourChannelTuyaViewerViewState>>
        get() = _viewState
    private val _viewState = MutableLiveData<Event<FourChannelTuyaViewerViewState>>()

    val visibleError: LiveData<Boolean>
        get() = _visibleError
    private val _visibleError = MutableLiveData<Boolean>()

    val textError: LiveData<Int>
        get() = _textError
    /**
     * Starts with the camera-off notice; showPlayerError replaces it with the disconnected-retry
     * text.
     */
    private val _textError = MutableLiveData<Int>(R.string.cameralist_notice_camera_off)

    val name: LiveData<String>
        get() = _name
    private val _name = MutableLiveData<String>()

    val visibleName: LiveData<Boolean>
        get() = _visibleName
    private val _visibleName = MutableLiveData<Boolean>()

    val visibleLoading: LiveData<Boolean>
        get() = _visibleLoading
    private val _visibleLoading = MutableLiveData<Boolean>()

    val enableZoom: LiveData<Boolean>
        get() = _enableZoom
    private val _enableZoom = MutableLiveData<Boolean>()

    val clickedView: LiveData<Event<Unit>>
        get() = _clickedView
    private val _clickedView = MutableLiveData<Event<Unit>>()

    val doubleClickedView: LiveData<Event<Unit>>
        get() = _doubleClickedView
    private val _doubleClickedView = MutableLiveData<Event<Unit>>()

    var device: TuyaDevice? = null
    /**
     * Must be assigned before play, stop or saveSnapshot, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mc: TuyaMediaController
    private var assignData: AssignData.Tuya? = null
    private var playerChecker: Disposable? = null
    private var playTask: Disposable? = null
    /**
     * play never resets this, so it counts up across the chained retries; only a successful play
     * or giving up sets it back to 0.
     */
    private var retryCount = 0
    private val retryCountMax = 3
    private var mute = false
    /**
     * Desired resolution; setRes only records it, and the checker loop applies it to mc.
     */
    private var res = TuyaMediaController.Resolution.HD

    /** Resolution and mute state last applied to the player */
    internal var lastSucceedRes = TuyaMediaController.Resolution.HD
    /**
     * Starts true while mute starts false, so with default state the first checker pass while
     * playing calls setMute(LIVE, false).
     */
    internal var lastSucceedMute = true

    fun play(assignData: AssignData.Tuya, delay: Long = 0) {
        // Each new stream is treated as HD and muted, so the checker re-sends any other desired
        // setting once playback runs.
        lastSucceedRes = TuyaMediaController.Resolution.HD
        lastSucceedMute = true
        this.assignData = assignData
        hidePlayerError()
        _visibleLoading.value = true
        // Cancels any pending or running attempt so two chains never drive mc at once.
        playTask?.dispose()
        playTask = Single.just(Unit)
            .delay(delay, TimeUnit.MILLISECONDS)
            .flatMap { getTuyaDeviceUseCase(assignData.id) }
            .observeOn(SchedulersHelper.ui())
            .doOnSuccess { device ->
                this.device = device
                _viewState.value = Event(FourChannelTuyaViewerViewState.NeedReActivated)
                _name.value = device.name
            }
            .observeOn(SchedulersHelper.computation())
            .flatMapCompletable { mc.init() }
            .andThen(mc.playLive())
            .subscribeOn(SchedulersHelper.io())
            .observeOn(SchedulersHelper.ui())
            .subscribe({
                retryCount = 0
                _visibleLoading.value = false
            }, { e ->
                _visibleLoading.value = false
                Timber.e(e)
                // Example: three failures in a row replay with retryCount 1, 2 and 3, each after
                // 500 ms; a fourth failure stops playback and shows the error.
                retry(500)
            }).addTo(globalTasks)

        // Runs right away, not after playback starts; the isPlaying filter keeps it idle until
        // then.
        startPlayerChecker()
    }

    fun retry(delay: Long) {
        if (retryCount < retryCountMax) {
            retryCount++
            assignData?.let {
                play(it, delay)
            }
        } else {
            retryCount = 0
            stop()
            showPlayerError()
        }
    }

    fun stop() {
        stopPlayerChecker()
        playTask?.dispose()

        // The live stream is stopped before muting; lastSucceedMute is not changed here.
        mc.stopLive()
            .andThen(mc.setMute(TuyaMediaController.PlayMode.LIVE, true))
            .subscribe({}, { Timber.e(it) })
            .addTo(globalTasks)
    }

    fun setRes(res: TuyaMediaController.Resolution) {
        this.res = res
    }

    fun updateMute() {
        // Mute is the inverse of the speaker preference; the checker applies it on its next pass.
        mute = !pref.enabledSpkState
    }

    fun setMute() {
        mute = true
    }

    fun setVisibleName(visible: Boolean) {
        _visibleName.value = visible
    }

    private fun hidePlayerError() {
        _visibleError.value = false
    }

    private fun showPlayerError() {
        _visibleError.value = true
        _textError.value = R.string.cameralist_notice_camera_disconnected_retry
    }

    fun saveSnapshot() {
        mc.getSnapshot()
            .map { bitmap ->
                pref.getSnapshotSetup().drawDate(bitmap, DateUtils.curMillis(), device!!.dev.timezoneId)
                bitmap
            }
            .flatMapCompletable { bitmap ->
                FileManager.saveBitmap(bitmap)
            }
            .subscribeOn(SchedulersHelper.io())
            .observeOn(SchedulersHelper.ui())
            .subscribe({
                _viewState.value = Event(FourChannelTuyaViewerViewState.SaveSnapshotSucceed)
            }, { e ->
                Timber.e(e)
                _viewState.value = Event(FourChannelTuyaViewerViewState.SaveSnapshotFailed)
            }).addTo(globalTasks)
    }

    private fun startPlayerChecker() {
        playerChecker?.dispose()
        // The timer fires once after 500 ms. repeat resubscribes when it completes, making a
        // polling loop, and retry resubscribes after an error. Mute is applied before resolution
        // on each pass.
        playerChecker = Flowable.timer(500, TimeUnit.MILLISECONDS)
            .filter { mc.isPlaying() }
            .flatMapSingle {
                // The local copy lets the success handler record the value actually sent, even if
                // mute changes while the call runs.
                val mute = mute
                if (mute != lastSucceedMute) {
                    Timber.i("Change mute: $mute")
                    mc.setMute(TuyaMediaController.PlayMode.LIVE, mute).toSingle { }
                        .doOnSuccess {
                            lastSucceedMute = mute
                        }
                        .doOnError {
                            // Errors are logged and then turned into Unit, so the loop keeps
                            // running. lastSucceedMute stays unchanged, so the change is tried
                            // again on the next pass.
                            Timber.e(it)
                        }
                        .onErrorReturn {
                        }
                } else {
                    Single.just(Unit)
                }
            }
            .flatMapSingle {
                // Same pattern as mute: lastSucceedRes is updated only after mc.setRes succeeds,
                // so a failed change is retried every 500 ms.
                val res = res
                if (res != lastSucceedRes) {
                    Timber.i("Change res: $res")
                    mc.setRes(res).toSingle { }
                        .doOnSuccess {
                            Timber.i("Change res")
                            lastSucceedRes = res
                        }
                        .doOnError {
                            Timber.i("Change res error, $it")
                            Timber.e(it)
                        }
                        .onErrorReturn {
                        }
                } else {
                    Single.just(Unit)
                }
            }
            .retry()
            .repeat()
            .subscribe {
            }.addTo(globalTasks)
    }

    private fun stopPlayerChecker() {
        // Disposes the loop but keeps the reference; startPlayerChecker disposes it again before
        // replacing it.
        playerChecker?.dispose()
    }

    fun setEnableZoom(enable: Boolean) {
        _enableZoom.value = enable
    }

    fun getEnableZoom(): Boolean {
        // Returns false until setEnableZoom has been called at least once.
        return if(_enableZoom.value != null) _enableZoom.value!! else false
    }

    fun onClickView() {
        _clickedView.value = Event(Unit)
    }

    fun onDoubleClickView() {
        _doubleClickedView.value = Event(Unit)
    }

    companion object {
        val modules = module {
            // Koin supplies the PreferencesRepository and GetTuyaDeviceUseCase from its graph.
            viewModel { FourChannelTuyaViewerViewModel(get(), get()) }
        }
    }
}

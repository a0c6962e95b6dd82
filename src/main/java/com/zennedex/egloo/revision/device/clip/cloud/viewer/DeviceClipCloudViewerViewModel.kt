/*
 * Backs a clip viewer screen. play resolves a download URL, either from a cloud clip id or by
 * loading the device and asking for a direct file URL, then emits a play event with that URL and
 * the start offset. The view observes LiveData for title, duration, time texts, loading and
 * controller visibility, plus one-shot Events for play, seek, retry, progress refresh and the
 * error dialog. A one-second ticker asks the view to refresh progress, but not while the user
 * drags the seek bar. clipData must be set before play runs, and playerState, set through
 * updatePlayerState, decides whether releasing the seek bar seeks the running player or restarts
 * playback.
 */
package com.zennedex.egloo.revision.device.clip.cloud.viewer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.zennedex.egloo.core.util.DateUtils
import com.zennedex.egloo.core.util.SchedulersHelper
import com.zennedex.egloo.domain.usecase.GetDeviceUseCase
import com.zennedex.egloo.revision.Event
import com.zennedex.egloo.revision.domain.device.cloud.GetDeviceCloudClipDownloadUrlUseCase
import com.zennedex.egloo.revision.domain.device.direct.GetDeviceDirectFileDownloadUrlUseCase
import com.zennedex.egloo.revision.viewmodel.BaseAacViewModel

import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo

import java.util.concurrent.TimeUnit

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

import timber.log.Timber

class DeviceClipCloudViewerViewModel(
    private val getDeviceUseCase: GetDeviceUseCase,
    private val getDeviceCloudClipDownloadUrlUseCase: GetDeviceCloudClipDownloadUrlUseCase,
    private val getDeviceDirectFileDownloadUrlUseCase: GetDeviceDirectFileDownloadUrlUseCase
) : BaseAacViewModel() {
    companion object {
        /**
         * Koin module that builds this view model, resolving its three use cases from the
         * container.
         */
        val modules: Module = module {
            viewModel {
                DeviceClipCloudViewerViewModel(get(), get(), get())
            }
        }
    }

    private val _viewState = MutableLiveData<Event<DeviceClipCloudViewerViewState>>()
    val viewState: LiveData<Event<DeviceClipCloudViewerViewState>> get() = _viewState

    /**
     * Must be assigned before play is called, because reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var clipData: ClipViewerData

    private val _playerLoading = MutableLiveData<Boolean>()
    val playerLoading: LiveData<Boolean> get() = _playerLoading
    internal fun setPlayerLoading(loading: Boolean) {
        _playerLoading.value = loading
    }

    private val _playerFinish = MutableLiveData(true)
    val playerFinish: LiveData<Boolean> get() = _playerFinish

    private val _visibleController = MutableLiveData(true)
    val visibleController: LiveData<Boolean> get() = _visibleController

    private val _title = MutableLiveData<String>()
    val title: LiveData<String> get() = _title

    private val _playEvent = MutableLiveData<Event<Pair<String, Long>>>()
    val playEvent: LiveData<Event<Pair<String, Long>>> get() = _playEvent

    private val _retryEvent = MutableLiveData<Event<Long>>()
    val retryEvent: LiveData<Event<Long>> get() = _retryEvent

    private val _seekEvent = MutableLiveData<Event<Long>>()
    val seekEvent: LiveData<Event<Long>> get() = _seekEvent

    private val _progressRefreshEvent = MutableLiveData<Event<Unit>>()
    val progressRefreshEvent: LiveData<Event<Unit>> get() = _progressRefreshEvent

    private val _showErrorDialogEvent = MutableLiveData<Event<Unit>>()
    val showErrorDialogEvent: LiveData<Event<Unit>> get() = _showErrorDialogEvent

    private var playerState = PlayerState.NONE

    /**
     * Public and mutable so the view can write the seek bar position back. It holds milliseconds
     * as an Int: play stores seekMs.toInt() here and progressStopTrackingTouch reads it back as
     * milliseconds.
     */
    val progress = MutableLiveData<Int>()

    private val _duration = MutableLiveData<Int>()
    val duration: LiveData<Int> get() = _duration

    private val _textDuration = MutableLiveData<String>()
    val textDuration: LiveData<String> get() = _textDuration

    private val _textCurTime = MutableLiveData<String>()
    val textCurTime: LiveData<String> get() = _textCurTime

    private var seeking = false

    fun showController() {
        _visibleController.value = true
    }

    fun hideController() {
        _visibleController.value = false
    }

    fun retry() {
        // After EOF a retry restarts from zero. Otherwise it resumes from the current position, so
        // a progress of 42000 gives Event(42000L).
        val progress = if (playerState == PlayerState.EOF) {
            0L
        } else {
            progress.value?.toLong() ?: 0L
        }
        _retryEvent.value = Event(progress)
    }

    fun play(seekMs: Long = 0L) {
        val clipData = clipData
        val clipId = clipData.clipId
        val filePath = clipData.filePath
        _title.value = clipData.title
        _duration.value = clipData.durationMs.toInt()
        _textDuration.value = convertMsToText(clipData.durationMs)
        _textCurTime.value = convertMsToText(seekMs)
        progress.value = seekMs.toInt()
        setPlayerLoading(true)
        // clipId wins over filePath. If both are null, error throws IllegalStateException from
        // play itself, while the chain is being built, so the error callback below is never
        // reached.
        val disposable = (if (null != clipId) {
            getDeviceCloudClipDownloadUrlUseCase
                .invoke(clipData.camId, clipId)
        } else if (null != filePath) {
            getDeviceUseCase.invoke(clipData.camId)
                .flatMap { device ->
                    getDeviceDirectFileDownloadUrlUseCase.invoke(
                        device,
                        filePath
                    )
                }
        } else {
            error("Invalid clip data, clip data is $clipData")
        }).subscribeOn(SchedulersHelper.io())
            .observeOn(SchedulersHelper.ui())
            .subscribe({ url ->
                _playEvent.value = Event(Pair(url, seekMs))
            }, { t ->
                Timber.e(t)
                setPlayerLoading(false)
                // Marks playback finished and raises the error dialog event.
                updatePlayerState(PlayerState.ERROR)
            })
        // Added to globalTasks from the base class, so it shares that container's disposal.
        disposable.addTo(globalTasks)
    }

    private var progressRefreshTask: Disposable? = null

    fun startProgressRefreshTask() {
        // Disposing the previous ticker first keeps two tickers from running at once.
        progressRefreshTask?.dispose()
        progressRefreshTask =
            Flowable.interval(0L, 1000L, TimeUnit.MILLISECONDS)
                .onBackpressureLatest()
                .filter { !seeking }
                .observeOn(SchedulersHelper.ui())
                .subscribe({
                    _progressRefreshEvent.value = Event(Unit)
                }, { t ->
                    Timber.e(t)
                })
    }

    fun stopProgressRefreshTask() {
        // The disposed reference is kept. A later start disposes it again, which has no effect on
        // an already disposed subscription.
        progressRefreshTask?.dispose()
    }

    fun updatePlayerState(playerState: PlayerState) {
        this.playerState = playerState
        when (playerState) {
            PlayerState.NONE -> {
                // NONE is the active playback state, so the player is not finished.
                _playerFinish.value = false
            }
            PlayerState.EOF -> {
                _playerFinish.value = true
            }
            PlayerState.ERROR -> {
                _playerFinish.value = true
                _showErrorDialogEvent.value = Event(Unit)
            }
        }
    }

    /**
     * Only the time text changes here. The progress value itself is written by the view.
     */
    fun progressChanged(progress: Int, fromUser: Boolean) {
        _textCurTime.value = convertMsToText(progress.toLong())
    }

    fun progressStartTrackingTouch() {
        seeking = true
    }

    fun progressStopTrackingTouch() {
        seeking = false
        // Does nothing if no position has been set yet.
        val progress = progress.value?.toLong() ?: return
        // While the player is active, a seek event is enough. After EOF or ERROR the URL is
        // fetched again through play, starting at the dragged position.
        if (playerState == PlayerState.NONE) {
            _seekEvent.value = Event(progress)
        } else {
            play(progress)
        }
    }

    private fun convertMsToText(ms: Long): String =
        DateUtils.print(ms, DateUtils.FMT_SIMPLE_TIME)

    enum class PlayerState {
        /** base state */
        NONE,

        /** playback is over */
        EOF,

        /** play back error occurs */
        ERROR
    }
}

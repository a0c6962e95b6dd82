/*
 * Runs a single-camera viewing screen: it loads one device, plays its live or recorded video
 * through the view and the MediaController, keeps the recorded range and timeline current, and
 * drives camera features such as recording, talk, siren, door lock, baby mode and event setup. The
 * expected call order is attachView, resumeView, then pauseView and detachView, and this cycle may
 * repeat. Short requests go into compositeDisposable and playback requests into mediaDisposable.
 * Long-running loops are kept in their own Disposable fields, and pauseView stops them one by one.
 * Every method that reads device needs a resumeView whose device load has already succeeded.
 */
package com.zennedex.egloo.page.ch1

import android.graphics.Bitmap
import android.util.Base64

import com.zennedex.egloo.core.bus.DeviceUpdateBus
import com.zennedex.egloo.core.model.AvailableType
import com.zennedex.egloo.core.model.CommonRequest
import com.zennedex.egloo.core.model.Device
import com.zennedex.egloo.core.model.PtAction
import com.zennedex.egloo.core.model.SharedAuth
import com.zennedex.egloo.core.util.DateUtils
import com.zennedex.egloo.core.util.FileManager
import com.zennedex.egloo.core.util.SchedulersHelper
import com.zennedex.egloo.domain.data.PlayInfo
import com.zennedex.egloo.domain.data.RecDuration
import com.zennedex.egloo.domain.processor.PtControlProcessor
import com.zennedex.egloo.domain.repository.PreferencesRepository
import com.zennedex.egloo.domain.usecase.GetDeviceUseCase
import com.zennedex.egloo.domain.usecase.device.DeviceDebugMessageUseCase
import com.zennedex.egloo.libsdk.mediaplayer.MediaState
import com.zennedex.egloo.page.ch1.view.FuncButton
import com.zennedex.egloo.revision.domain.app.BlockPushUseCase
import com.zennedex.egloo.revision.domain.app.ViewerTimeoutUseCase
import com.zennedex.egloo.revision.domain.device.ClearDeviceTimelineUseCase
import com.zennedex.egloo.revision.domain.device.DeviceBabyModeUseCase
import com.zennedex.egloo.revision.domain.device.DeviceBwdUseCase
import com.zennedex.egloo.revision.domain.device.DeviceDoorLockUseCase
import com.zennedex.egloo.revision.domain.device.GetDeviceLiveUrlUseCase
import com.zennedex.egloo.revision.domain.device.GetDevicePlaybackUrlUseCase
import com.zennedex.egloo.revision.domain.device.GetDeviceRecDurationUseCase
import com.zennedex.egloo.revision.domain.device.GetDeviceSearchTimelineUseCase
import com.zennedex.egloo.revision.domain.device.GetDeviceSetupUseCase
import com.zennedex.egloo.revision.domain.device.LoadDeviceTimelineUseCase
import com.zennedex.egloo.revision.domain.device.SetDeviceAlarmOnOffUseCase
import com.zennedex.egloo.revision.domain.device.SetDeviceSetupUseCase
import com.zennedex.egloo.revision.domain.device.cloud.GetDeviceCloudThumbnailUseCase
import com.zennedex.egloo.revision.domain.firebase.ProcessDetectFaceUseCase
import com.zennedex.egloo.revision.extensions.rxjava.doEventLogging
import com.zennedex.egloo.revision.utils.media.MediaController
import com.zennedex.egloo.util.Converter

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Arrays
import java.util.Date
import java.util.concurrent.TimeUnit

import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import org.koin.core.inject

import retrofit2.HttpException

import timber.log.Timber

/**
 * Each dependency below is resolved through Koin only when it is first read, so building the
 * presenter does not create any use case.
 */
class Ch1Presenter : Ch1Contract.Presenter {

    /**
     * Holds the saved speaker on/off state and the snapshot date-stamp settings used by mute and
     * saveSnapshot.
     */
    private val pref: PreferencesRepository by inject()

    private val getDeviceUseCase: GetDeviceUseCase by inject()
    private val getDeviceLiveUrlUseCase: GetDeviceLiveUrlUseCase by inject()
    private val getDevicePlaybackUrlUseCase: GetDevicePlaybackUrlUseCase by inject()
    private val getDeviceRecDurationUseCase: GetDeviceRecDurationUseCase by inject()
    private val loadDeviceTimelineUseCase: LoadDeviceTimelineUseCase by inject()
    val getDeviceCloudThumbnailUseCase: GetDeviceCloudThumbnailUseCase by inject()
    private val clearDeviceTimelineUseCase: ClearDeviceTimelineUseCase by inject()
    private val getDeviceSearchTimelineUseCase: GetDeviceSearchTimelineUseCase by inject()
    private val deviceBwdUseCase: DeviceBwdUseCase by inject()
    private val deviceBabyModeUseCase: DeviceBabyModeUseCase by inject()
    private val deviceDoorLockUseCase: DeviceDoorLockUseCase by inject()
    private val getDeviceSetupUseCase: GetDeviceSetupUseCase by inject()
    private val setDeviceSetupUseCase: SetDeviceSetupUseCase by inject()
    private val setDeviceAlarmOnOffUseCase: SetDeviceAlarmOnOffUseCase by inject()
    private val ptControlProcessor: PtControlProcessor by inject()
    private val processDetectFaceUseCase: ProcessDetectFaceUseCase by inject()
    private val viewerTimeoutUseCase: ViewerTimeoutUseCase by inject()
    private val blockNotiUseCase: BlockPushUseCase by inject()
    private val deviceDebugMessageUseCase: DeviceDebugMessageUseCase by inject()

    /**
     * Both references are set in attachView and set back to null in detachView. Every callback
     * reaches them through ?., so results that arrive after detach do nothing.
     */
    private var view: Ch1Contract.View? = null
    private var mc: MediaController? = null

    /**
     * Both containers are replaced in attachView, because detachView disposes them and a disposed
     * CompositeDisposable disposes anything added to it later. pauseView only calls clear(), which
     * leaves a container usable.
     */
    private var compositeDisposable = CompositeDisposable()
    private var mediaDisposable = CompositeDisposable()

    /**
     * None of these tasks except viewerTimeoutTask is added to a composite, so each one lives
     * until its own stop method or a restart disposes it.
     */
    private var recTimerTask: Disposable? = null
    private var snoozeOpenEyesBeepTask: Disposable? = null
    private var bwdAliveCheckTask: Disposable? = null
    private var timelineRefreshTask: Disposable? = null
    private var thumbnailRefreshTask: Disposable? = null
    private var deviceUpdateTask: Disposable? = null
    private var viewerTimeoutTask: Disposable? = null
    private var detectFaceTask: Disposable? = null
    private var debugInfoRefreshTask: Disposable? = null

    /**
     * Starts in UTC, and resumeView switches it to the device's zone once the device is known.
     */
    private var displayTimeFmt = DateTimeFormat.forPattern("yyyy.MM.dd HH:mm:ss")
        .withZoneUTC()
    /**
     * Holds the SOUND button's active state from before talk started on a device whose aecCode is
     * OFF, so talk(false) can restore it. A null value means there is nothing to restore.
     */
    private var recoverSpkActive: Boolean? = null

    /**
     * Holds the dates whose timeline load is in flight, so a second request for the same date is
     * dropped. A date leaves the set only when its load succeeds, and resumeView empties the set.
     */
    private var timelineLoadDateSet = mutableSetOf<String>()

    /**
     * Set only in resumeView's success path and replaced by each device update. Reading it before
     * the first load throws UninitializedPropertyAccessException.
     */
    override lateinit var device: Device
    override var fixedTimeZone: DateTimeZone = DateTimeZone.getDefault()
    /**
     * The timeline position in epoch seconds, moved by moveTimeline. playMediaPlayback uses it
     * when sec is -1, and the snapshot date stamp and the thumbnail requests also read it.
     */
    override var curSec = (DateUtils.curMillis() / 1000).toInt()
    /**
     * The recorded start/end range, reset and then replaced by the timeline refresh loop. It is
     * used to clamp seeks and to search for events.
     */
    var recDuration = RecDuration.createEmpty()
    /**
     * The last PlayInfo given to the view. The viewer timeout, direct mode, next-file loading and
     * the debug info sheet all read it to learn whether playback is live, P2P or cloud.
     */
    private var curPlayInfo: PlayInfo? = null

    override fun attachView(view: Ch1Contract.View, mc: MediaController) {
        // Fresh containers are needed here because a previous detachView left the old ones
        // disposed.
        compositeDisposable = CompositeDisposable()
        mediaDisposable = CompositeDisposable()

        this.view = view
        this.mc = mc
    }

    override fun detachView() {
        compositeDisposable.dispose()
        mediaDisposable.dispose()

        view = null
        mc = null
    }

    override fun resumeView(camId: Int) {
        // clear() cancels the requests from the last visit but keeps the container open for the
        // requests added below.
        compositeDisposable.clear()
        timelineLoadDateSet.clear()

        // Blocks pushes for this camera while the screen is shown, and resets its cached timeline
        // so that dates are fetched again.
        blockNotiUseCase.set(camId)
        clearDeviceTimelineUseCase.invoke(camId)

        view?.showRootLoading()

        // Every later step reads device, so the refresh, update and timeout loops and live
        // playback start only after this load succeeds. If the load fails, the screen is closed.
        getDeviceUseCase.invoke(camId)
            .subscribeOn(SchedulersHelper.io())
            .observeOn(SchedulersHelper.ui())
            .subscribe(
                { device ->
                    this.device = device
                    fixedTimeZone = DateUtils.getTimeZone(device.timezone)
                    displayTimeFmt = displayTimeFmt.withZone(DateTimeZone.forID(device.timezone))

                    view?.updateUiByDevice(device)
                    view?.initButtonLayout(device)
                    view?.hideRootLoading()

                    startTimelineRefreshTask()
                    startDeviceUpdateTask()
                    startViewerTimeout()

                    // Applies the saved speaker preference before live playback starts. mute()
                    // also writes the preference back and updates the SOUND button.
                    mute(mute = !pref.enabledSpkState)
                    playMediaLive(clear = true)

                    view?.initThermoSheet()
                    view?.initBurnInSheet()

                    // These direct setMute calls override the saved preference for a live-only
                    // share or a hidden SOUND button without writing it back to pref.
                    if (device.sharedAuth == SharedAuth.LIVE_ONLY) {
                        view?.notifyLiveOnlyMode()
                        mc?.setMute(true)
                    }

                    // The != true check also mutes when the view is gone or reports no state for
                    // the button.
                    if (view?.getButtonLayoutState(FuncButton.Type.SOUND)?.visible != true) {
                        mc?.setMute(true)
                    }

                    // Pan/tilt control starts only for devices with workPt, and never for a
                    // live-only share.
                    if (device.workPt && device.sharedAuth != SharedAuth.LIVE_ONLY) ptControlProcessor
                        .start(device.camId)
                }, {
                    Timber.e(it)
                    view?.hideRootLoading()
                    view?.finishActivity()
                }
            )
            .addTo(compositeDisposable)
    }

    /**
     * stopMedia also ends any recording and talk session. It runs after the composites are
     * cleared, so its own stop requests are not cancelled here.
     */
    override fun pauseView() {
        blockNotiUseCase.clear()
        stopViewerTimeout()
        compositeDisposable.clear()
        mediaDisposable.clear()
        stopDetectFace()
        stopSnoozeDetectOpenEyes()
        ptControlProcessor.stop()

        stopMedia(clear = true)
        stopTimelineRefreshTask()
        stopThumbnailRefreshTask()

        stopDeviceUpdateTask()
        stopDebugInfoRefreshTask()
    }

    private fun startViewerTimeout() {
        // Picks the timeout type by device kind. The lambda lets the use case check, each time it
        // asks, whether the current stream is served from the cloud.
        val type = if (device.isCloud()) {
            ViewerTimeoutUseCase.Type.EGLOO_1CH_CLOUD
        } else {
            ViewerTimeoutUseCase.Type.EGLOO_1CH_P2P
        }

        viewerTimeoutTask?.dispose()
        viewerTimeoutTask = viewerTimeoutUseCase.invoke(type) {
            return@invoke curPlayInfo?.availableType == AvailableType.CLOUD
        }
            .subscribeOn(SchedulersHelper.io())
            .observeOn(SchedulersHelper.ui())
            .subscribe({
                view?.showDialogNoTouchEvent()
            }, {
                Timber.e(it)
            })
            .addTo(compositeDisposable)
    }

    private fun stopViewerTimeout() {
        viewerTimeoutTask?.dispose()
    }

    /**
     * When the camera mode is OFF, this shows the camera-off state and makes no request. Otherwise
     * it waits delaySec, asks for a live URL with the DIRECT_MODE button's active flag, and hands
     * the result to the view.
     */
    override fun playMediaLive(delaySec: Int, clear: Boolean) {
        view?.setMediaMode(MediaState.PlayMode.LIVE, DateUtils.curSec())
        // Cancels any playback request still pending, so only the newest live or playback request
        // can reach the view.
        mediaDisposable.clear()
        view?.showMediaLoading(clear)
        if (device.modeCode == Device.ModeCode.OFF) {
            view?.hideMediaLoading(force = true)
            view?.showVideoCameraOff()
            return
        }
        // A value of 3 becomes 3000 ms. retry(1) resubscribes the whole chain, so a retry waits
        // the full delay again before asking for a new URL.
        var delayMillis = delaySec * 1000L
        view?.updateButtonLayout(FuncButton.Type.RECORDING, enable = true)
        Single.just(Unit)
            .flatMap {
                Single.timer(delayMillis, TimeUnit.MILLISECONDS)
            }
            .flatMap {
                getDeviceLiveUrlUseCase.invoke(
                    device,
                    view?.getButtonLayoutState(FuncButton.Type.DIRECT_MODE)?.active ?: false
                )
            }
            .flatMapCompletable {
                curPlayInfo = it
                view?.playMedia(it)
            }
            .retry(1)
            .subscribeOn(SchedulersHelper.io())
            .observeOn(SchedulersHelper.ui())
            .subscribe({
                view?.hideMediaLoading(clear)
            }, {
                Timber.e(it)
                view?.hideMediaLoading(clear)
            })
            .addTo(mediaDisposable)
    }

    /**
     * Plays recorded video at sec. A sec of -1 means the current timeline position, so with curSec
     * 5000 the URL is requested for 5,000,000 ms. A P2P device in OFF mode is sent to live
     * instead.
     */
    override fun playMediaPlayback(sec: Int, clear: Boolean) {
        mediaDisposable.clear()

        val isP2p = device.isP2P()
        if (isP2p && device.modeCode == Device.ModeCode.OFF) {
            playMediaLive(0, true)
            return
        }
        view?.showMediaLoading(clear)
        val second = if (sec == -1) curSec else sec
        view?.setMediaMode(MediaState.PlayMode.PLAYBACK, second)
        // Only cloud playback uses the view's speed, and recording is enabled only at 1.0. For
        // example, a speed of 2.0 disables the RECORDING button.
        val speed = if (device.isCloud() && view != null) view!!.getVideoSpeed() else 1.0
        view?.updateButtonLayout(FuncButton.Type.RECORDING, enable = speed == 1.0)
        getDevicePlaybackUrlUseCase.invoke(
            device,
            second * 1000L,
            speed
        ).flatMapCompletable {
            curPlayInfo = it
            // Cloud players get the start second as an offset, while P2P players get 0, since
            // their URL already starts at the requested time.
            view?.playMedia(it, if (device.isCloud()) second else 0)
        }
            .retry(1)
            .subscribeOn(SchedulersHelper.io())
            .observeOn(SchedulersHelper.ui())
            .subscribe({
                view?.hideMediaLoading(clear)
            }, {
                Timber.e(it)
                // Unlike live playback, a failure here forces the loading indicator off and shows
                // a video error.
                view?.hideMediaLoading(force = true)
                view?.showVideoError()
            })
            .addTo(mediaDisposable)
    }

    /**
     * Finds the previous or next recorded event from curSec and plays it. A result of -1 means no
     * further event: NEXT then switches to live, and any other type replays from the start of the
     * recorded range.
     */
    override fun playMediaPlayback(searchType: GetDeviceSearchTimelineUseCase.SearchType) {
        mediaDisposable.clear()

        view?.showMediaLoading(false)

        getDeviceSearchTimelineUseCase
            .invoke(device, recDuration, searchType, curSec)
            .subscribeOn(SchedulersHelper.io())
            .observeOn(SchedulersHelper.ui())
            .subscribe(
                { sec ->
                    when {
                        sec != null && sec == -1 -> {
                            if (searchType == GetDeviceSearchTimelineUseCase.SearchType.NEXT) {
                                playMediaLive(0, true)
                            } else {
                                playMediaPlayback(
                                    sec = recDuration.startSec,
                                    clear = false
                                )
                            }
                        }
                        else -> playMediaPlayback(sec = sec, clear = false)
                    }
                }, {
                    Timber.e(it)
                    view?.hideMediaLoading(force = true)
                    view?.showVideoError()
                }
            )
            .addTo(compositeDisposable)
    }

    override fun stopMedia(clear: Boolean) {
        // Recording and talk are closed before playback stops, because both depend on the running
        // stream.
        recording(active = false)
        talk(active = false)
        mediaDisposable.clear()
        view?.stopMedia(clear)
    }

    /**
     * Polls the recorded range in an endless loop: the first poll runs at once, later polls follow
     * 30 s after a success or 5 s after an error. The local variables are captured by the lambdas,
     * so they persist across every repeat cycle.
     */
    private fun startTimelineRefreshTask() {
        recDuration = RecDuration.createEmpty()

        var delay = 0L
        var lastRefreshCheckDate = DateUtils.printCur(DateUtils.FMT_SERVER_DATE)
        var lastUpdateStartDate = ""
        var lastUpdateEndDate = ""
        timelineRefreshTask?.dispose()

        view?.updateRecDuration(recDuration, null, 0)
        timelineRefreshTask = Flowable.just(Unit)
            .flatMap {
                return@flatMap Flowable.timer(delay, TimeUnit.SECONDS)
            }
            .flatMap {
                return@flatMap getDeviceRecDurationUseCase
                    .invoke(device, true)
                    .toFlowable(BackpressureStrategy.LATEST)
            }
            .map {
                delay = 30
                return@map it
            }
            .onErrorReturn {
                Timber.e(it)
                delay = 5
                return@onErrorReturn when (it) {
                    is HttpException -> {
                        when (it.code()) {
                            404 -> RecDuration.createEmpty()
                            else -> recDuration
                        }
                    }
                    else -> recDuration
                }
            }
            .map {
                // A P2P camera in OFF mode has no reachable recordings, so it reports an empty
                // range whatever the server returned.
                return@map if (device.isP2P() && device.modeCode == Device.ModeCode.OFF) {
                    RecDuration.createEmpty()
                } else {
                    it
                }
            }
            .retry()
            .repeat()
            .filter {
                // Passes a value only when the range changed or the server date rolled over since
                // the last update, so the view is not redrawn every 30 s for nothing.
                recDuration.isChange(it) ||
                        lastRefreshCheckDate != DateUtils.printCur(DateUtils.FMT_SERVER_DATE)
            }
            .subscribeOn(SchedulersHelper.io())
            .observeOn(SchedulersHelper.ui())
            .subscribe({
                lastRefreshCheckDate = DateUtils.printCur(DateUtils.FMT_SERVER_DATE)
                Timber.i("onNext, recDuration: $it, lastCheckCurDate: $lastRefreshCheckDate")
                val timeChangeStart = recDuration.startMillis != it.startMillis
                val timeChangeEnd = recDuration.endMillis != it.endMillis

                recDuration = it

                // Cloud timelines get a thumbnail source, with 4 virtual rows for isDoorbell2
                // devices and 1 for the rest. Other devices get no thumbnail and 0 rows.
                if (device.isCloud()) {
                    view?.updateRecDuration(
                        recDuration = it,
                        thumbnail = getDeviceCloudThumbnailUseCase.forTimeline(device.camId),
                        virtualRow = if (device.isDoorbell2()) 4 else 1
                    )
                } else {
                    view?.updateRecDuration(recDuration = it, thumbnail = null, virtualRow = 0)
                }

                // Reloads only the dates at range edges that moved. If the end moves from day D1
                // to day D2, D2 is reloaded and so is D1 (kept in lastUpdateEndDate), so both days
                // lose or gain their part.
                val refreshDateSet = mutableSetOf<String>()

                val startDate = DateUtils.print(it.startMillis, DateUtils.FMT_SERVER_DATE)
                if (timeChangeStart) {
                    refreshDateSet.add(startDate)
                    if (lastUpdateStartDate.isNotBlank()) {
                        refreshDateSet.add(lastUpdateStartDate)
                    }
                }

                val endDate = DateUtils.print(it.endMillis, DateUtils.FMT_SERVER_DATE)
                if (timeChangeEnd) {
                    refreshDateSet.add(endDate)
                    if (lastUpdateEndDate.isNotBlank()) {
                        refreshDateSet.add(lastUpdateEndDate)
                    }
                }

                lastUpdateStartDate = startDate
                lastUpdateEndDate = endDate

                refreshDateSet.forEach {
                    loadTimeline(it, refresh = true)
                }
            }, {
                Timber.e(it)
            }, {
                Timber.e("onComplete")
            })
    }

    private fun stopTimelineRefreshTask() {
        // Setting the field to null matters: the device update loop restarts the refresh only when
        // this field is null.
        timelineRefreshTask?.dispose()
        timelineRefreshTask = null
    }

    override fun startThumbnailRefreshTask() {
        // Only cloud devices have stored thumbnails, so for other devices this does nothing.
        if (!device.isCloud()) return

        var lastLoadSec = 0
        var thumbnail: Bitmap? = null

        thumbnailRefreshTask?.dispose()
        // repeat() resubscribes as soon as each pass completes, so curSec is checked continuously.
        // A request is made only when curSec has moved since the last load, and flatMapSingle
        // waits for each request before the next pass starts.
        thumbnailRefreshTask = Flowable.just(Unit)
            .filter { curSec != lastLoadSec }
            .flatMapSingle {
                val time = curSec
                lastLoadSec = curSec
                return@flatMapSingle Single.just(Unit)
                    .flatMap {
                        return@flatMap getDeviceCloudThumbnailUseCase.invoke(device.camId, time * 1000L)
                    }
                    .map {
                        thumbnail = it
                    }
                    .onErrorReturn {
                        Timber.e(it)
                    }
            }
            .repeat()
            .subscribeOn(SchedulersHelper.io())
            .observeOn(SchedulersHelper.ui())
            .subscribe({
                view?.updateThumbnail(thumbnail)
            }, {
                Timber.e(it)
            }, {
                Timber.e("onComplete")
            })
    }

    override fun stopThumbnailRefreshTask() {
        thumbnailRefreshTask?.dispose()
        thumbnailRefreshTask = null
    }

    private fun startDeviceUpdateTask() {
        deviceUpdateTask?.dispose()
        // Refreshes the device when DeviceUpdateBus publishes this camId, every 10 s, and once
        // right away. The 250 ms debounce merges bursts into one fetch.
        deviceUpdateTask = Flowable.merge(
            DeviceUpdateBus.toObservable().toFlowable(BackpressureStrategy.LATEST),
            Flowable.interval(10, TimeUnit.SECONDS).map { device.camId },
            Flowable.just(device.camId)
        )
            .filter { device.camId == it }
            .debounce(250, TimeUnit.MILLISECONDS)
            .observeOn(SchedulersHelper.io())
            .flatMapSingle {
                return@flatMapSingle getDeviceUseCase.invoke(device.camId)
            }
            .subscribeOn(SchedulersHelper.computation())
            .observeOn(SchedulersHelper.ui())
            .doEventLogging("DeviceUpdate")
            .subscribe(
                {
                    // A type change rebuilds the whole screen through pauseView and resumeView.
                    // pauseView disposes this loop, and resumeView starts a new one once the
                    // reload succeeds.
                    val old = device
                    device = it

                    if (old.type != device.type) {
                        pauseView()
                        resumeView(device.camId)
                        return@subscribe
                    }

                    // After a mode change, live playback restarts. Playback of a P2P device also
                    // switches to live, since the recording it was playing may no longer be
                    // reachable.
                    if (old.modeCode != device.modeCode) {
                        when {
                            view?.isMediaModeLive() == true -> {
                                playMediaLive(0, true)
                            }
                            view?.isMediaModePlayback() == true -> {
                                if (device.isP2P()) {
                                    playMediaLive(0, true)
                                }
                            }
                        }
                    }

                    // Keeps the timeline matched to a P2P camera's mode: OFF clears the range and
                    // stops polling, and any other mode restarts polling if it was stopped.
                    if (device.isP2P()) {
                        if (device.modeCode == Device.ModeCode.OFF) {
                            view?.updateRecDuration(
                                recDuration = RecDuration.createEmpty(),
                                thumbnail = null,
                                virtualRow = 0
                            )
                            stopTimelineRefreshTask()
                        } else {
                            if (timelineRefreshTask == null) {
                                startTimelineRefreshTask()
                            }
                        }
                    }

                    view?.updateUiByDevice(device)
                    view?.updateButtonLayout(device)
                }, {
                    Timber.e(it)
                }, {
                    Timber.e("onComplete")
                }
            )
    }

    private fun stopDeviceUpdateTask() {
        deviceUpdateTask?.dispose()
    }

    override fun loadTimeline(date: String, refresh: Boolean) {
        // Skips a date that already has a load in flight, and refresh is passed on to the use case
        // unchanged.
        if (timelineLoadDateSet.contains(date)) return
        timelineLoadDateSet.add(date)
        Flowable.just(Unit)
            .flatMap {
                loadDeviceTimelineUseCase.invoke(device, date, refresh)
            }
            .retryWhen {
                it.flatMap { t ->
                    if (t is IOException) Flowable.timer(5, TimeUnit.SECONDS)
                    else Flowable.error(t)
                }
            }
            .subscribeOn(SchedulersHelper.io())
            .observeOn(SchedulersHelper.ui())
            .subscribe({ list ->
                timelineLoadDateSet.remove(date)
                view?.finishLoadTimeline(date, list)
            }, {
                Timber.e(it)
            })
            .addTo(compositeDisposable)
    }

    override fun searchEvent(type: GetDeviceSearchTimelineUseCase.SearchType, targetSec: Int) {
        view?.showCalendarSheetLoading()

        getDeviceSearchTimelineUseCase
            .invoke(device, recDuration, type, targetSec)
            .subscribeOn(SchedulersHelper.io())
            .observeOn(SchedulersHelper.ui())
            .subscribe({ sec ->
                view?.changeCalendarSheet(sec)
                view?.hideCalendarSheetLoading()
            }, {
                Timber.e(it)
                // On failure the calendar sheet is given -2.
                view?.changeCalendarSheet(-2)
                view?.hideCalendarSheetLoading()
            })
            .addTo(compositeDisposable)
    }

    /**
     * Loads the P2P recording file that follows the current one and returns true once the view has
     * opened it. It blocks the calling thread until both steps finish. It returns false if
     * playback is not P2P or any step throws.
     */
    override fun getNextFile(): Boolean {
        var result = false
        val playInfo = curPlayInfo
        if (playInfo !is PlayInfo.Playback.P2p) {
            return result
        }
        try {
            // Requests the file starting 1000 ms after the current file ends, so an end of 60,000
            // ms asks for 61,000 ms.
            getDevicePlaybackUrlUseCase
                .invoke(device, 1000 + playInfo.fileInfo.endMillis)
                .flatMapCompletable {
                    // A reply of any other PlayInfo type throws ClassCastException here, which the
                    // catch below turns into false.
                    val next = it as PlayInfo.Playback.P2p
                    curPlayInfo = next
                    view?.openMediaNext(next)
                }
                .blockingAwait()

            result = true
        } catch (e: Exception) {
            Timber.e(e)
        }

        return result
    }

    private fun startRecTimer() {
        recTimerTask?.dispose()
        // Ends any recording after 10 minutes. An error from the timer also ends it.
        recTimerTask = Single.timer(10, TimeUnit.MINUTES)
            .observeOn(SchedulersHelper.ui())
            .subscribe({
                recording(false)
            }, {
                recording(false)
            })
    }

    private fun stopRecTimer() {
        // A non-null timer means a recording was running, so the saved message and the media scan
        // are shown only for a real stop.
        if (recTimerTask != null) {
            view?.showButtonLayoutSnackBar(Ch1Contract.View.ButtonLayoutSnackBarType.SUCCEED_SAVE_RECORDING)
            view?.refreshMediaScanForRecording()
        }
        recTimerTask?.dispose()
        recTimerTask = null
    }

    private fun startBwdAliveCheck() {
        bwdAliveCheckTask?.dispose()
        // Ends talk when the device reports that the two-way audio session is no longer alive, or
        // when the check fails.
        bwdAliveCheckTask = deviceBwdUseCase
            .alive(device.camId)
            .subscribeOn(SchedulersHelper.io())
            .observeOn(SchedulersHelper.ui())
            .subscribe({
                if (!it) talk(active = false)
            }, {
                Timber.e(it)
                talk(active = false)
            })
    }

    private fun stopBwdAliveCheck() {
        bwdAliveCheckTask?.dispose()
        bwdAliveCheckTask = null
    }

    override fun scrollStartTimeline() {
        // While the user scrubs, playback stops and cloud thumbnails follow curSec instead.
        stopMedia(clear = true)
        startThumbnailRefreshTask()
    }

    override fun scrollEndTimeline(sec: Int) {
        stopThumbnailRefreshTask()
        // With a range of 1000..5000 s, 6000 goes to live, 500 is clamped to playback at 1000, and
        // 3000 plays at 3000.
        when {
            sec >= recDuration.endSec -> {
                playMediaLive(clear = true)
            }
            sec < recDuration.startSec -> {
                playMediaPlayback(sec = recDuration.startSec, clear = true)
            }
            else -> {
                playMediaPlayback(sec = sec, clear = true)
            }
        }
    }

    override fun moveTimeline(sec: Int) {
        curSec = sec
        // The label uses displayTimeFmt, so it shows the device's time zone and not the phone's.
        view?.updateTime(DateUtils.print((sec * 1000L), displayTimeFmt))
    }

    override fun goToTimeline(sec: Int) {
        // Same target choice as scrollEndTimeline, but playback is stopped first, since no scroll
        // start did it.
        stopMedia(clear = true)
        stopThumbnailRefreshTask()
        when {
            sec >= recDuration.endSec -> {
                playMediaLive(clear = true)
            }
            sec < recDuration.startSec -> {
                playMediaPlayback(sec = recDuration.startSec, clear = true)
            }
            else -> {
                playMediaPlayback(sec = sec, clear = true)
            }
        }
    }

    override fun saveSnapshot(bm: Bitmap?) {
        view?.showButtonLayoutLoading()
        Single.just(Unit)
            .flatMap {
                // If the caller gives no bitmap, a frame is taken from the player. With no player
                // attached, the !! throws inside the chain and the error snackbar is shown.
                return@flatMap if (bm != null) Single.just(bm) else mc!!.getSnapshot()
            }
            .map {
                // Bitmap.copy with isMutable true gives a bitmap that can be drawn on, so the date
                // stamp never touches the caller's bitmap.
                val copy = it.copy(Bitmap.Config.ARGB_8888, true)
                val snapshotSetup = pref.getSnapshotSetup()
                snapshotSetup.drawDate(
                    bitmap = copy,
                    drawTime = curSec * 1000L,
                    stz = device.timezone
                )
                return@map copy
            }
            .flatMapCompletable { bitmap ->
                Completable.fromAction {
                    // The file name uses the current millisecond, so snapshots taken a moment
                    // apart do not overwrite each other.
                    val ms = Date().time
                    val name = "sp_$ms"
                    FileManager.saveBitmap(bitmap, "$name.jpg").blockingAwait()
                }
            }
            .subscribeOn(SchedulersHelper.io())
            .observeOn(SchedulersHelper.ui())
            .subscribe({
                view?.refreshMediaScanForSnapshot()
                view?.showButtonLayoutSnackBar(Ch1Contract.View.ButtonLayoutSnackBarType.SUCCEED_SAVE_SNAPSHOT)
                view?.hideButtonLayoutLoading()
            }, {
                Timber.e(it)
                view?.showButtonLayoutSnackBar(Ch1Contract.View.ButtonLayoutSnackBarType.ERROR)
                view?.hideButtonLayoutLoading()
            })
            .addTo(compositeDisposable)
    }

    override fun recording(active: Boolean) {
        view?.showButtonLayoutLoading()

        Single.just(Unit)
            .flatMapCompletable {
                // Stopping calls the player only when recTimerTask shows a recording is running,
                // so talk and pause can call recording(false) at any time.
                return@flatMapCompletable if (active) mc?.startRecording() else {
                    if (recTimerTask != null) mc?.stopRecording() else Completable.complete()
                }
            }
            .subscribeOn(SchedulersHelper.io())
            .observeOn(SchedulersHelper.ui())
            .subscribe({
                view?.hideButtonLayoutLoading()
                if (active) {
                    startRecTimer()
                } else {
                    stopRecTimer()
                }
                view?.updateButtonLayout(FuncButton.Type.RECORDING, active)
            }, {
                Timber.e(it)
                view?.hideButtonLayoutLoading()
                // A failed start shows an error. A failed stop just sets the button back to
                // inactive.
                when (active) {
                    true -> view?.showButtonLayoutSnackBar(Ch1Contract.View.ButtonLayoutSnackBarType.ERROR)
                    else -> view?.updateButtonLayout(FuncButton.Type.RECORDING, false)
                }
            })
            .addTo(compositeDisposable)
    }

    override fun mute(mute: Boolean) {
        // Mute and speaker are inverses: muting saves enabledSpkState as false and shows the SOUND
        // button as inactive.
        mc?.setMute(mute)
        pref.enabledSpkState = !mute
        view?.updateButtonLayout(FuncButton.Type.SOUND, !mute)
    }

    override fun siren(active: Boolean) {
        // Any talk session is closed before the device alarm is switched.
        talk(false)
        view?.showButtonLayoutLoading()

        Single.just(Unit)
            .flatMapCompletable {
                return@flatMapCompletable setDeviceAlarmOnOffUseCase
                    .invoke(device, active)
            }
            .subscribeOn(SchedulersHelper.io())
            .observeOn(SchedulersHelper.ui())
            .subscribe({
                view?.updateButtonLayout(FuncButton.Type.SIREN, active)
                view?.hideButtonLayoutLoading()
            }, {
                Timber.e(it)
                view?.hideButtonLayoutLoading()
                view?.showButtonLayoutSnackBar(Ch1Contract.View.ButtonLayoutSnackBarType.ERROR)
            })
            .addTo(compositeDisposable)
    }

    /**
     * Starting asks the device for a two-way audio endpoint and feeds the returned URI to the
     * player. Stopping ends local audio first, then tells the device only if the TALK button was
     * active.
     */
    override fun talk(active: Boolean) {
        view?.showButtonLayoutLoading()

        when (active) {
            true -> {
                Single.just(Unit)
                    .flatMap {
                        deviceBwdUseCase.start(device.camId)
                    }
                    .flatMapCompletable { uri ->
                        mc?.startBwd(uri)
                    }
                    .subscribeOn(SchedulersHelper.io())
                    .observeOn(SchedulersHelper.ui())
                    .subscribe({
                        view?.call(true)
                        view?.updateButtonLayout(FuncButton.Type.TALK, true)

                        // On devices whose aecCode is OFF, the speaker is muted and its button is
                        // locked during talk. The earlier state is kept in recoverSpkActive for
                        // the stop branch.
                        when (device.aecCode) {
                            Device.AecCode.OFF -> {
                                recoverSpkActive =
                                    view?.getButtonLayoutState(FuncButton.Type.SOUND)?.active
                                view?.updateButtonLayout(
                                    FuncButton.Type.SOUND,
                                    active = false,
                                    enable = false
                                )
                                mc?.setMute(true)
                            }
                            else -> recoverSpkActive = null
                        }

                        view?.hideButtonLayoutLoading()
                        startBwdAliveCheck()
                    }, {
                        Timber.e(it)
                        view?.showButtonLayoutSnackBar(Ch1Contract.View.ButtonLayoutSnackBarType.ERROR)
                        view?.hideButtonLayoutLoading()
                        stopBwdAliveCheck()
                    })
                    .addTo(compositeDisposable)
            }
            else -> {
                mc?.stopBwd()

                view?.getButtonLayoutState(FuncButton.Type.TALK)?.also { state ->
                    if (state.active) {
                        // The device stop request is fire-and-forget: it is not observed on the UI
                        // thread and only logs errors.
                        Single.just(Unit)
                            .flatMapCompletable {
                                deviceBwdUseCase.stop(device.camId)
                            }
                            .subscribeOn(SchedulersHelper.io())
                            .subscribe({}, {
                                Timber.e(it)
                            })
                            .addTo(compositeDisposable)
                    }
                }

                view?.call(false)

                view?.updateButtonLayout(FuncButton.Type.TALK, false)
                // Gives back the speaker state saved at talk start and re-enables the button. It
                // unmutes the player only if a state was saved.
                view?.updateButtonLayout(FuncButton.Type.SOUND, recoverSpkActive, true)

                recoverSpkActive?.also { mc?.setMute(!it) }
                recoverSpkActive = null

                stopBwdAliveCheck()
                view?.hideButtonLayoutLoading()
            }
        }
    }

    override fun directMode(active: Boolean) {
        // Only a live stream served over cloud or with no availability type is restarted, so that
        // the new DIRECT_MODE setting can take effect. Other streams keep playing.
        curPlayInfo?.also {
            if (it is PlayInfo.Live && (it.availableType == AvailableType.CLOUD || it.availableType == AvailableType.NONE)) {
                stopMedia(clear = false)
                playMediaLive(0, false)
            }
        }

        view?.updateButtonLayout(FuncButton.Type.DIRECT_MODE, active)
    }

    override fun eventSetup() {
        view?.showButtonLayoutLoading()

        Single.just(Unit)
            .flatMap {
                // Reads only the detect and event settings. The !! below throws if the reply lacks
                // either one, and that shows the error snackbar.
                val keys = CommonRequest.CamSetting(listOf("detect", "event"))
                getDeviceSetupUseCase.invoke(device, keys)
            }
            .map {
                return@map Pair(it.detect!!, it.event!!)
            }
            .subscribeOn(SchedulersHelper.io())
            .observeOn(SchedulersHelper.ui())
            .subscribe({
                view?.hideButtonLayoutLoading()
                view?.showEventSetupSheet(it.first, it.second)
            }, {
                Timber.e(it)
                view?.showButtonLayoutSnackBar(Ch1Contract.View.ButtonLayoutSnackBarType.ERROR)
                view?.hideButtonLayoutLoading()
            })
            .addTo(compositeDisposable)
    }

    /**
     * All event-setup saves go through here. The sheet's loading indicator is cleared on success
     * and on failure.
     */
    private fun saveEventSetup(request: CommonRequest.CamSetting) {
        view?.showEventSetupSheetLoading()
        Single.just(Unit)
            .flatMapCompletable {
                setDeviceSetupUseCase.invoke(device, request)
            }
            .subscribeOn(SchedulersHelper.io())
            .observeOn(SchedulersHelper.ui())
            .subscribe({
                view?.hideEventSetupSheetLoading()
            }, {
                Timber.e(it)
                view?.showButtonLayoutSnackBar(Ch1Contract.View.ButtonLayoutSnackBarType.ERROR)
                view?.hideEventSetupSheetLoading()
            })
            .addTo(compositeDisposable)
    }

    override fun saveEventSetup(motionActive: Boolean, motionSens: Int) {
        // Sends both event and detect flags, so the device updates the motion region and the
        // motion event switch together.
        val triggers = mutableListOf<String>().apply {
            add("event")
            add("detect")
        }
        // The region mask is all false, encoded as Base64. The motion event is switched on or off
        // together with the region.
        val motions = CommonRequest.Region(
            "motion1",
            getEncodedData(getEmptyDataByBooleanArray()),
            motionSens,
            motionActive
        )
        val detect = CommonRequest.Detect(listOf(motions))
        val event = CommonRequest.Event("motion", motionActive, null, null)
        val setting = CommonRequest.CamSetting(
            flag = triggers,
            detect = detect,
            event = listOf(event)
        )
        saveEventSetup(setting)
    }

    override fun saveEventSetup(soundSens: Int) {
        // A sound sensitivity change sends only the detect level, under the single detect flag.
        val kind = "detect"
        val detect = CommonRequest.Detect(level = soundSens)
        val setting = CommonRequest.CamSetting(flag = listOf(kind), detect = detect)
        saveEventSetup(setting)
    }

    override fun pt(action: PtAction) {
        // Only stores the action. The processor started in resumeView does the sending, and only
        // for workPt devices.
        ptControlProcessor.action = action
    }

    override fun babyMode() {
        view?.showButtonLayoutLoading()

        Single.just(Unit)
            .flatMap {
                val keys = CommonRequest.CamSetting(listOf("baby"))
                getDeviceSetupUseCase.invoke(device, keys)
            }
            .map {
                // The !! throws when the reply has no baby section, and that shows the error
                // snackbar.
                return@map it.baby!!
            }
            .subscribeOn(SchedulersHelper.io())
            .observeOn(SchedulersHelper.ui())
            .subscribe({
                view?.hideButtonLayoutLoading()
                view?.showBabyModeSheet(it)
            }, {
                Timber.e(it)
                view?.showButtonLayoutSnackBar(Ch1Contract.View.ButtonLayoutSnackBarType.ERROR)
                view?.hideButtonLayoutLoading()
            })
            .addTo(compositeDisposable)
    }

    override fun babyModeAgree() {
        view?.showBabyModeSheetLoading()

        deviceBabyModeUseCase.agree(device.camId)
            .subscribeOn(SchedulersHelper.io())
            .observeOn(SchedulersHelper.ui())
            .subscribe({
                view?.hideBabyModeSheetLoading()
            }, {
                view?.hideBabyModeSheetLoading()
                view?.showButtonLayoutSnackBar(Ch1Contract.View.ButtonLayoutSnackBarType.ERROR)
                Timber.e(it)
            })
            .addTo(compositeDisposable)
    }

    override fun babyMode(active: Boolean) {
        view?.showBabyModeSheetLoading()

        deviceBabyModeUseCase.active(device, active)
            .subscribeOn(SchedulersHelper.io())
            .observeOn(SchedulersHelper.ui())
            .subscribe({
                view?.hideBabyModeSheetLoading()
            }, {
                view?.hideBabyModeSheetLoading()
                view?.showButtonLayoutSnackBar(Ch1Contract.View.ButtonLayoutSnackBarType.ERROR)
                Timber.e(it)
            })
            .addTo(compositeDisposable)
    }

    override fun goToMotionAreaSetup(cacheDir: File) {
        view?.showEventSetupSheetLoading()

        Single.just(Unit)
            .flatMap {
                // A null player makes this Single null, so the chain fails and the error path
                // runs.
                return@flatMap mc?.getSnapshot()
            }
            .flatMap { bitmap ->
                // Store the snapshot in the cache dir and hand its path to the area setup page
                return@flatMap Single.fromCallable {
                    // Writes over the same cache file each time at JPEG quality 100, and only its
                    // absolute path is passed to the next page.
                    val file = File(cacheDir, "motion.jpg")
                    FileOutputStream(file).use { out ->
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                    }
                    file.absolutePath
                }
            }
            .subscribeOn(SchedulersHelper.io())
            .observeOn(SchedulersHelper.ui())
            .subscribe({
                view?.goToPage(Ch1Activity.GoToPageType.AREA_SETUP_MOTION, it)
                view?.hideEventSetupSheetLoading()
            }, {
                Timber.e(it)
                view?.showButtonLayoutSnackBar(Ch1Contract.View.ButtonLayoutSnackBarType.ERROR)
                view?.hideEventSetupSheetLoading()
            })
            .addTo(compositeDisposable)
    }

    override fun goToBabyModeAreaSetup(cacheDir: File) {
        view?.showBabyModeSheetLoading()

        Single.just(Unit)
            .flatMap {
                return@flatMap mc?.getSnapshot()
            }
            .flatMap { bitmap ->
                // Store the snapshot in the cache dir and hand its path to the area setup page
                return@flatMap Single.fromCallable {
                    // Same flow as the motion area setup, but written to its own cache file, so
                    // the two pages never read each other's image.
                    val file = File(cacheDir, "baby.jpg")
                    FileOutputStream(file).use { out ->
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                    }
                    file.absolutePath
                }
            }
            .subscribeOn(SchedulersHelper.io())
            .observeOn(SchedulersHelper.ui())
            .subscribe({
                view?.goToPage(Ch1Activity.GoToPageType.AREA_SETUP_BABY, it)
                view?.hideBabyModeSheetLoading()
            }, {
                Timber.e(it)
                view?.showButtonLayoutSnackBar(Ch1Contract.View.ButtonLayoutSnackBarType.ERROR)
                view?.hideBabyModeSheetLoading()
            })
            .addTo(compositeDisposable)
    }

    override fun startDetectFace() {
        // Detection runs only when a player is attached. A new call disposes the earlier detection
        // first.
        mc?.also {
            detectFaceTask?.dispose()
            detectFaceTask = processDetectFaceUseCase.invoke(it, 250)
                .subscribeOn(SchedulersHelper.computation())
                .observeOn(SchedulersHelper.ui())
                .subscribe({
                    Timber.i(it.toString())
                    view?.updateRealTimeAnalysisInfoView(it)
                }, {
                    Timber.e(it)
                })
        }
    }

    override fun stopDetectFace() {
        detectFaceTask?.dispose()
        detectFaceTask = null
    }

    override fun startSnoozeDetectOpenEyes(min: Int) {
        snoozeOpenEyesBeepTask?.dispose()
        // After min minutes the view turns open-eyes detection back on. A new call restarts the
        // countdown.
        snoozeOpenEyesBeepTask = Single.timer(min.toLong(), TimeUnit.MINUTES)
            .observeOn(SchedulersHelper.ui())
            .subscribe({
                view?.activeDetectOpenEyes()
            }, {
                Timber.e(it)
            })
    }

    override fun stopSnoozeDetectOpenEyes() {
        snoozeOpenEyesBeepTask?.dispose()
        snoozeOpenEyesBeepTask = null
    }

    override fun doorLock() {
        view?.showButtonLayoutLoading()

        Flowable.just(Unit)
            .flatMap {
                deviceDoorLockUseCase.checkLink(device.camId)
            }
            .subscribeOn(SchedulersHelper.io())
            .observeOn(SchedulersHelper.ui())
            .subscribe({ enable ->
                view?.hideButtonLayoutLoading()
                // When the link check returns false, the sheet opens in its init state. A failed
                // check opens it the same way.
                view?.showDoorLockSheet(init = !enable)
            }, {
                Timber.e(it)
                view?.showDoorLockSheet(true)
                view?.hideButtonLayoutLoading()
            })
            .addTo(compositeDisposable)
    }

    override fun doorLock(open: Boolean) {
        view?.showDoorLockSheetLoading()

        Single.just(Unit)
            .flatMap {
                when {
                    open -> deviceDoorLockUseCase.open(device.camId)
                    else -> deviceDoorLockUseCase.close(device.camId)
                }
            }
            .subscribeOn(SchedulersHelper.io())
            .observeOn(SchedulersHelper.ui())
            .subscribe({
                view?.hideDoorLockSheetLoading()
                // The view receives the status returned by open or close, or null when the request
                // fails.
                view?.updateDoorLockStatus(status = it)
            }, {
                Timber.e(it)
                view?.hideDoorLockSheetLoading()
                view?.updateDoorLockStatus(null)
            })
            .addTo(compositeDisposable)
    }

    override fun doorCheck() {
        view?.showDoorLockSheetLoading()

        Flowable.just(Unit)
            .flatMap {
                deviceDoorLockUseCase.checkStatus(device.camId)
            }
            .subscribeOn(SchedulersHelper.io())
            .observeOn(SchedulersHelper.ui())
            .subscribe({
                view?.hideDoorLockSheetLoading()
                view?.updateDoorLockStatus(status = it)
            }, {
                Timber.e(it)
                view?.hideDoorLockSheetLoading()
                view?.updateDoorLockStatus(null)
            })
            .addTo(compositeDisposable)
    }

    override fun debugInfoSheet(show: Boolean) {
        if (show) {
            view?.showDebugInfoSheet()
            startDebugInfoRefreshTask()
        } else {
            view?.hideDebugInfoSheet()
            stopDebugInfoRefreshTask()
        }
    }

    private fun startDebugInfoRefreshTask() {
        debugInfoRefreshTask?.dispose()
        // Polls every 2 s, starting at once. Errors become a blank string, so the loop keeps
        // running and the sheet shows "Empty".
        debugInfoRefreshTask = Flowable.interval(0, 2, TimeUnit.SECONDS)
            .flatMapSingle {
                deviceDebugMessageUseCase
                    .invoke(device.camId, curPlayInfo?.availableType ?: AvailableType.NONE)
                    .onErrorReturn { "" }
            }
            .subscribeOn(SchedulersHelper.io())
            .observeOn(SchedulersHelper.ui())
            .subscribe({
                if (it.isBlank()) {
                    view?.updateDebugInfoSheet("Empty")
                } else {
                    view?.updateDebugInfoSheet(it)
                }
            }, {
                Timber.e(it)
            })
    }

    private fun stopDebugInfoRefreshTask() {
        debugInfoRefreshTask?.dispose()
        debugInfoRefreshTask = null
    }

    private fun getEncodedData(data: BooleanArray): String {
        val bytes = Converter.toBytes(data)
        val encoded = Base64.encodeToString(bytes, Base64.DEFAULT)
        // Base64.DEFAULT breaks its output into lines, so the line breaks are removed to give one
        // string for the request.
        return encoded.replace("\n", "")
    }

    private fun getEmptyDataByBooleanArray(): BooleanArray {
        // Returns 44 * 8 = 352 entries, all false, which the motion request encodes as its region
        // mask.
        return BooleanArray(44 * 8).apply { Arrays.fill(this, false) }
    }
}

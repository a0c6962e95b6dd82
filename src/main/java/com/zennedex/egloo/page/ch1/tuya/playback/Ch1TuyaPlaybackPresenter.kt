/*
 * Plays back recorded video from a Tuya camera. attachView hands over a view and a
 * TuyaMediaController. resumeView loads the device, and playFirst then initializes the controller,
 * reads the recorded range and starts playback at a chosen second. Playback calls (play, stop,
 * pause, resume) subscribe on the IO scheduler, report to the view on the UI scheduler and are
 * tracked in mediaDisposable; each new play or stop clears that container and so cancels the
 * earlier chain. The viewer timeout, timeline day loads, snapshot, mute and recording go into
 * compositeDisposable. After a successful first playback, a polling task keeps recDuration current
 * and reloads changed timeline days, until pauseView tears everything down.
 */
package com.zennedex.egloo.page.ch1.tuya.playback

import com.zennedex.egloo.core.util.DateUtils
import com.zennedex.egloo.core.util.SchedulersHelper
import com.zennedex.egloo.domain.data.RecDuration
import com.zennedex.egloo.domain.data.TuyaDevice
import com.zennedex.egloo.domain.repository.PreferencesRepository
import com.zennedex.egloo.page.ch1.view.FuncButton
import com.zennedex.egloo.revision.domain.app.BlockPushUseCase
import com.zennedex.egloo.revision.domain.app.ViewerTimeoutUseCase
import com.zennedex.egloo.revision.domain.tuya.GetTuyaDeviceUseCase
import com.zennedex.egloo.revision.utils.media.TuyaMediaController
import com.tuya.smart.camera.middleware.widget.TuyaCameraView
import io.flutter.plugin.common.MethodChannel
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import org.koin.core.inject
import timber.log.Timber

class Ch1TuyaPlaybackPresenter : Ch1TuyaPlaybackContract.Presenter {

    /**
     * Set by startRecTimer and cleared only by stopRecTimer, which uses its presence to decide
     * whether to report a saved recording.
     */
    private var recTimerTask: Disposable? = null
    /**
     * Device-level subscriptions. pauseView clears it, which leaves it reusable, while detachView
     * disposes it. A disposed CompositeDisposable disposes anything added later, so attachView
     * must create a fresh one.
     */
    private var compositeDisposable = CompositeDisposable()
    /**
     * Playback chains only, so play and stop can cancel pending playback work without touching
     * device-level tasks.
     */
    private var mediaDisposable = CompositeDisposable()
    /**
     * Set in attachView and nulled in detachView. Inside Rx chains, the mc!! calls turn a missing
     * controller into a NullPointerException that reaches the chain's error handler.
     */
    private var mc: TuyaMediaController? = null
    private var view: Ch1TuyaPlaybackContract.View? = null

    private val pref by inject<PreferencesRepository>()

    /**
     * Assigned only when the device load in resumeView succeeds; every playback path reads it, so
     * they depend on that load having finished.
     */
    override lateinit var device: TuyaDevice

    /**
     * Current playback position in seconds, starting at the present moment. displayTime and
     * playFirst update it, and playFirst tries to start from it.
     */
    override var curSec = DateUtils.curSec()

    /**
     * Starts in UTC; resumeView switches it to the device's zone so shown times follow the
     * camera's clock.
     */
    private var displayTimeFmt = DateTimeFormat.forPattern("yyyy.MM.dd HH:mm:ss").withZoneUTC()
    /**
     * Not set until resumeView's device load succeeds; provideLoadData keeps retrying until it is.
     */
    override lateinit var fixedTimeZone: DateTimeZone

    /**
     * Latest known recorded range. playFirst resets it to empty, and the refresh task compares
     * each new load against it.
     */
    private var recDuration = RecDuration.createEmpty()
    private var timelineRefreshTask: Disposable? = null
    /**
     * Dates with a timeline load still in flight; see loadDay.
     */
    private var timelineLoadDateSet = mutableSetOf<String>()

    private var viewerTimeoutTask: Disposable? = null

    private val blockNotiUseCase by inject<BlockPushUseCase>()
    private val getTuyaDeviceUseCase by inject<GetTuyaDeviceUseCase>()
    private val viewerTimeoutUseCase by inject<ViewerTimeoutUseCase>()

    /**
     * Starts the polling task that keeps recDuration current, replacing any earlier one. Each
     * result that passes the filter updates the view and reloads the days where the range's first
     * or last day moved, both the new day and the previous one. The task lives in its own field,
     * not a composite, so only stopTimelineRefreshTask or a restart disposes it.
     */
    private fun startTimelineRefreshTask() {
        timelineRefreshTask?.dispose()
        // Passed to TimelineDelayFunction and ResetDelayFunction as a shared holder, so the error
        // handler's write is visible to them.
        val recoverySec = Ref.LongRef()
        // Day strings of the last emitted start and end. They stay empty until the first emission,
        // so only current days are loaded then.
        var lastStartDt = ""
        var lastEndDt = ""
        // False until the first emission, so the filter lets the first result through even if it
        // is unchanged.
        var checkedPageInit = false
        // Server date at the last emission; a new day lets a result through even when the range is
        // unchanged.
        var lastCurDate = DateUtils.printCur(DateUtils.FMT_SERVER_DATE)
        // Polls the recording range for as long as the subscription lives: at once, then a minute
        // after each load. A failed load emits the current recDuration instead of an error and
        // delays the next poll by 5 seconds. Only the first result, a changed range, or a change
        // of the server date gets past the filter.
        timelineRefreshTask = Flowable.just(Unit)
            .flatMap(TimelineDelayFunction(recoverySec))
            .flatMap {
                // Loaded in the device's time zone, like every other range load.
                mc!!.loadRecDuration(device.dev.timezoneId)
            }
            .map(ResetDelayFunction(recoverySec))
            .onErrorReturn {
                Timber.e(it)
                recoverySec.element = 5
                recDuration
            }
            .retry()
            .repeat()
            .filter { (!checkedPageInit || recDuration.isChange(it) || lastCurDate != DateUtils.printCur(DateUtils.FMT_SERVER_DATE)) }
            .subscribeOn(SchedulersHelper.io())
            .observeOn(SchedulersHelper.ui())
            .subscribe({ rec ->
                checkedPageInit = true
                lastCurDate = DateUtils.printCur(DateUtils.FMT_SERVER_DATE)
                Timber.i("onNext, recDuration: $rec, lastCheckCurDate: $lastCurDate")

                // Compared against the previous range before recDuration is overwritten below.
                val isStartDiff = recDuration.startMillis != rec.startMillis
                val isEndDiff = recDuration.endMillis != rec.endMillis

                recDuration = rec
                view?.notifyRecDuration(rec)
                view?.initCalendarSheet(rec)

                // Example: if the first recorded day moves from day A to day B, both A and B are
                // reloaded. If start and end fall on the same day, the set keeps one request.
                val loads = mutableSetOf<String>()
                val startDt = DateUtils.print(rec.startMillis, DateUtils.FMT_SERVER_DATE)
                if (isStartDiff) {
                    loads.add(startDt)
                    if (lastStartDt.isNotBlank())
                        loads.add(lastStartDt)
                }

                val endDt = DateUtils.print(rec.endMillis, DateUtils.FMT_SERVER_DATE)
                if (isEndDiff) {
                    loads.add(endDt)
                    if (lastEndDt.isNotBlank())
                        loads.add(lastEndDt)
                }

                lastStartDt = startDt
                lastEndDt = endDt

                // Loaded with refresh set, unlike loads requested by the timeline; loadDay skips
                // dates already in flight.
                for (date in loads) loadDay(date, refresh = true)
            }, {
                Timber.e(it)
                Timber.i("recDuration step error: Stop, ${it.message}")
            }, {
                Timber.i("recDuration step complete: Stop")
            })
    }

    private fun stopTimelineRefreshTask() {
        timelineRefreshTask?.dispose()
        timelineRefreshTask = null
    }

    /**
     * Disables the SOUND button while recording and arms a ten-minute limit. When the limit fires,
     * or the timer fails, recording(false) stops the recording.
     */
    private fun startRecTimer() {
        view?.updateButtonLayout(FuncButton.Type.SOUND, null, false)
        recTimerTask?.dispose()
        recTimerTask = Single.timer(10, TimeUnit.MINUTES)
            .observeOn(SchedulersHelper.ui())
            .subscribe({
                recording(false)
            }, {
                recording(false)
            })
    }

    /**
     * Re-enables SOUND. When a timer was armed, reports the recording as saved and refreshes the
     * media scan. play, playFirst and stop call this too, so they end the timer.
     */
    private fun stopRecTimer() {
        view?.updateButtonLayout(FuncButton.Type.SOUND, null, true)
        if (recTimerTask != null) {
            view?.showButtonLayoutSnackBar(Ch1TuyaPlaybackContract.View.ButtonLayoutSnackBarType.SUCCEED_SAVE_RECORDING)
            view?.refreshMediaScanForRecording()
        }
        recTimerTask?.dispose()
        recTimerTask = null
    }

    /**
     * Each emission from the viewer-timeout use case shows the no-touch dialog. The subscription
     * is also added to compositeDisposable, so pauseView's clear cancels it.
     */
    private fun startViewerTimeout() {
        viewerTimeoutTask?.dispose()
        viewerTimeoutTask = viewerTimeoutUseCase.invoke(ViewerTimeoutUseCase.Type.TUYA_1CH, TrueSupplier)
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

    /***********************************************************************************************
     * Override functions.
     **********************************************************************************************/

    override fun attachView(view: Ch1TuyaPlaybackContract.View, mc: TuyaMediaController) {
        // Fresh containers, because detachView disposed the previous ones permanently.
        compositeDisposable = CompositeDisposable()
        mediaDisposable = CompositeDisposable()
        this.view = view
        this.mc = mc
    }

    override fun detachView() {
        // Dispose rather than clear, so nothing can be added until the next attachView.
        compositeDisposable.dispose()
        mediaDisposable.dispose()
        view = null
        mc = null
    }

    override fun resumeView(camId: String, tuyaCameraView: TuyaCameraView) {
        // Paired with blockNotiUseCase.clear() in pauseView.
        blockNotiUseCase.set(camId)
        view?.showRootLoading()
        getTuyaDeviceUseCase.invoke(camId)
            .subscribeOn(SchedulersHelper.io())
            .observeOn(SchedulersHelper.ui())
            .subscribe({
                view?.hideRootLoading()
                this.device = it
                // Started only after the device is known, and restarted on each resume.
                startViewerTimeout()
                fixedTimeZone = DateUtils.getTimeZone(device.dev.timezoneId)
                displayTimeFmt = displayTimeFmt.withZone(DateTimeZone.forID(device.dev.timezoneId))

                view?.setDeviceName(device.name)
                view?.initButtonLayout(device)

                // onCreate comes before onResume, and both come before playFirst, which
                // initializes the controller.
                mc?.onCreate(device.p2pType)
                mc?.onResume(tuyaCameraView)

                playFirst()
            }, {
                Timber.e(it)
                view?.hideRootLoading()
                // Without a device nothing can play, so a failed load closes the screen.
                view?.finishActivity()
            }).addTo(compositeDisposable)
    }

    override fun pauseView(tuyaCameraView: TuyaCameraView) {
        // Clearing first drops pending callbacks; stop() then adds its stopPlayback to the
        // cleared, still usable mediaDisposable.
        compositeDisposable.clear()
        mediaDisposable.clear()
        blockNotiUseCase.clear()
        stopTimelineRefreshTask()
        stopViewerTimeout()
        stop()
        mc?.onPause(tuyaCameraView)
        mc?.onDestroy()
    }

    override fun displayTime(time: Long) {
        // time is in milliseconds. For example, 1,700,000,500 ms gives curSec 1,700,000, because
        // integer division drops the 500.
        curSec = (time / 1000).toInt()
        view?.displayTime(DateUtils.print(time, displayTimeFmt))
    }

    /**
     * Starts playback after resume: resets the UI and recDuration, initializes the controller with
     * retries, loads the range, picks a start second and plays it. On success it starts the
     * refresh task; on failure it shows the invalid-state alert and stops.
     */
    private fun playFirst() {
        mediaDisposable.clear()

        view?.hideVideoEof()
        view?.hideVideoError()
        view?.notifyPlayerResume()
        stopRecTimer()
        view?.updateButtonLayout(FuncButton.Type.RECORDING, false)

        recDuration = RecDuration.createEmpty()
        view?.notifyRecDuration(recDuration)
        view?.initCalendarSheet(recDuration)
        view?.notifyStartPlayback(DateUtils.curSec())
        view?.showMediaLoading()
        view?.showRootLoading()

        // retry(5) resubscribes from Flowable.just, so this counter grows with each attempt.
        // Attempt 1 runs at once and attempts 2 to 6 each wait 3 seconds.
        var retry = 0
        Flowable.just(Unit)
            .flatMap {
                // Only the retried attempts are delayed
                if (retry++ == 0) Flowable.just(0L)
                else Flowable.timer(3, TimeUnit.SECONDS)
            }
            .flatMapSingle {
                // Converts init into a Single so its completion can drive the range load.
                mc!!.init().toSingle {}
            }
            .retry(5)
            .flatMap {
                // Placed after retry(5), so a failed range load is not retried and goes straight
                // to the error handler.
                mc!!.loadRecDuration(device.dev.timezoneId)
            }
            .observeOn(SchedulersHelper.ui())
            .flatMapCompletable { rec ->
                recDuration = rec

                view?.notifyRecDuration(recDuration)
                view?.initCalendarSheet(recDuration)

                // Start at curSec if it lies in a recording, else one second after the range
                // start, else at the start itself, else play nothing. Example: for a segment
                // 1000–1600 and curSec 1300, the offset is 300.
                if (recDuration.isExistStartSec(curSec)) {
                    // If mc is null, the elvis below throws; RxJava routes that to onError, which
                    // shows the invalid-state alert.
                    mc?.searchTimelineData(curSec, device.dev.timezoneId)
                        ?.subscribeOn(SchedulersHelper.io())?.observeOn(SchedulersHelper.ui())
                        ?.flatMapCompletable {
                            view?.notifyStartPlayback(curSec)
                            // The offset is clamped at 0 when curSec falls before the segment
                            // start.
                            mc?.playPlayback(it.startSec, it.endSec, maxOf(curSec - it.startSec, 0))?.subscribeOn(SchedulersHelper.io())
                        }
                        ?: throw UnsupportedOperationException()
                } else if (recDuration.isExistStartSec(recDuration.startSec + 1)) {
                    // curSec and the timeline move to the new second before the search, so the
                    // offset below is computed from it; here it is 1.
                    val newSec = recDuration.startSec + 1

                    curSec = newSec
                    view?.moveTimeline(newSec)

                    mc?.searchTimelineData(curSec, device.dev.timezoneId)
                        ?.subscribeOn(SchedulersHelper.io())?.observeOn(SchedulersHelper.ui())
                        ?.flatMapCompletable {
                            view?.notifyStartPlayback(newSec)
                            mc?.playPlayback(it.startSec, it.endSec, maxOf(curSec - it.startSec, 0))?.subscribeOn(SchedulersHelper.io())
                        }
                        ?: throw UnsupportedOperationException()
                } else if (recDuration.isExistStartSec(recDuration.startSec)) {
                    val newSec = recDuration.startSec

                    curSec = newSec
                    view?.moveTimeline(newSec)

                    mc?.searchTimelineData(curSec, device.dev.timezoneId)
                        ?.subscribeOn(SchedulersHelper.io())?.observeOn(SchedulersHelper.ui())
                        ?.flatMapCompletable {
                            view?.notifyStartPlayback(newSec)
                            mc?.playPlayback(it.startSec, it.endSec, maxOf(curSec - it.startSec, 0))?.subscribeOn(SchedulersHelper.io())
                        }
                        ?: throw UnsupportedOperationException()
                } else {
                    // With no playable second the chain still succeeds, so loading is hidden and
                    // polling starts anyway.
                    return@flatMapCompletable Completable.complete()
                }
            }
            .subscribeOn(SchedulersHelper.io())
            .observeOn(SchedulersHelper.ui())
            .subscribe({
                view?.hideRootLoading()
                view?.hideMediaLoading()
                // Polling begins only after the first playback succeeds.
                startTimelineRefreshTask()
            }, {
                Timber.e(it)
                view?.showAlertInvalidState()
                view?.hideRootLoading()
                view?.hideMediaLoading()
                // Ensures the controller is stopped after any failure.
                this.stop()
            }).addTo(mediaDisposable)
    }

    /**
     * eof only suppresses the loading indicator. Clearing mediaDisposable cancels any earlier
     * playback chain before the new one starts.
     */
    override fun play(sec: Int, eof: Boolean) {
        mediaDisposable.clear()

        view?.hideVideoEof()
        view?.hideVideoError()
        view?.notifyPlayerResume()
        stopRecTimer()
        view?.updateButtonLayout(FuncButton.Type.RECORDING, false)

        // Requests past the range end show EOF. A sec equal to endSec still plays here, unlike in
        // goToTimeline and scrollEndTimeline.
        if (recDuration.endSec < sec) {
            Timber.i("[Ch1TuyaPlaybackPresenter] play request sec overflow")
            stop()
            view?.showVideoEof()
            return
        }

        if (!eof) {
            view?.showMediaLoading()
        }

        Flowable.just(Unit)
            .flatMapSingle {
                // Stop errors are ignored, so a controller that is not playing can still start.
                mc!!.stopPlayback().onErrorComplete().toSingle {}
            }
            .flatMap {
                mc!!.searchTimelineData(sec, device.dev.timezoneId)
            }
            .observeOn(SchedulersHelper.ui())
            .map {
                // The view is notified on the UI thread before the chain hops back to IO for
                // playPlayback.
                view?.notifyStartPlayback(sec)
                return@map it
            }
            .observeOn(SchedulersHelper.io())
            .flatMapCompletable { timelineData ->
                mc?.playPlayback(timelineData.startSec, timelineData.endSec, maxOf(sec - timelineData.startSec, 0))
            }
            .subscribeOn(SchedulersHelper.io())
            .observeOn(SchedulersHelper.ui())
            .subscribe({
                Timber.i("[xyz] succeed ")
                view?.hideMediaLoading()
            }, {
                Timber.i("[xyz] failed, ${it.localizedMessage}")
                Timber.e(it)
                view?.showVideoError()
                view?.hideMediaLoading()
                this.stop()
            })
            .addTo(mediaDisposable)
    }

    /**
     * Clears pending playback chains, then stops the controller. The stop is tracked in
     * mediaDisposable, so a later play cancels it if it is still pending.
     */
    override fun stop() {
        stopRecTimer()
        view?.updateButtonLayout(FuncButton.Type.RECORDING, false)

        mediaDisposable.clear()

        Single.just(Unit)
            .flatMapCompletable {
                mc!!.stopPlayback()
            }
            .subscribeOn(SchedulersHelper.io())
            .observeOn(SchedulersHelper.ui())
            .subscribe({}, {
                Timber.e(it)
            }).addTo(mediaDisposable)
    }

    /**
     * Tracked in mediaDisposable, so a later play or stop cancels a pending result.
     */
    override fun pause() {
        view?.showMediaLoading()

        Single.just(Unit)
            .flatMapCompletable {
                mc!!.pausePlayback()
            }
            .subscribeOn(SchedulersHelper.io())
            .observeOn(SchedulersHelper.ui())
            .subscribe({
                view?.hideMediaLoading()
                view?.notifyPlayerPause()
            }, {
                view?.hideMediaLoading()
                view?.showButtonLayoutSnackBar(Ch1TuyaPlaybackContract.View.ButtonLayoutSnackBarType.ERROR)
                Timber.e(it)
            }).addTo(mediaDisposable)
    }

    /**
     * Same handling as pause(), using the resume call and notifyPlayerResume.
     */
    override fun resume() {
        view?.showMediaLoading()

        Single.just(Unit)
            .flatMapCompletable {
                mc!!.resumePlayback()
            }
            .subscribeOn(SchedulersHelper.io())
            .observeOn(SchedulersHelper.ui())
            .subscribe({
                view?.hideMediaLoading()
                view?.notifyPlayerResume()
            }, {
                view?.hideMediaLoading()
                view?.showButtonLayoutSnackBar(Ch1TuyaPlaybackContract.View.ButtonLayoutSnackBarType.ERROR)
                Timber.e(it)
            }).addTo(mediaDisposable)
    }

    override fun mute(active: Boolean) {
        view?.showButtonLayoutLoading()

        Single.just(Unit)
            .flatMapCompletable {
                mc!!.setMute(TuyaMediaController.PlayMode.PLAYBACK, active)
            }
            .subscribeOn(SchedulersHelper.io())
            .observeOn(SchedulersHelper.ui())
            .subscribe({
                // The preference stores the speaker state, which is the opposite of mute.
                pref.enabledSpkState = !active
                view?.updateButtonLayout(FuncButton.Type.SOUND, !active)

                view?.hideButtonLayoutLoading()

            }, {
                Timber.e(it)

                view?.hideButtonLayoutLoading()
                view?.showButtonLayoutSnackBar(Ch1TuyaPlaybackContract.View.ButtonLayoutSnackBarType.ERROR)
            }).addTo(compositeDisposable)
    }

    override fun snapshot() {
        // null == false is false, so a null mc passes this check. Its null startSnapshot result
        // then makes RxJava signal an error, which shows the ERROR snackbar.
        if (mc?.isPlaying() == false) {
            view?.showButtonLayoutSnackBar(Ch1TuyaPlaybackContract.View.ButtonLayoutSnackBarType.ERROR_NOT_PLAYING)
            return
        }
        view?.showButtonLayoutLoading()

        // toSingleDefault turns the snapshot Completable into a Single so flatMap can chain it;
        // the value is then dropped.
        Single.just(Unit)
            .flatMap { mc?.startSnapshot()?.toSingleDefault(it) }
            .flatMapCompletable { Completable.complete() }
            .subscribeOn(SchedulersHelper.io())
            .observeOn(SchedulersHelper.ui())
            .subscribe({
                view?.refreshMediaScanForSnapshot()
                view?.hideButtonLayoutLoading()
                view?.showButtonLayoutSnackBar(Ch1TuyaPlaybackContract.View.ButtonLayoutSnackBarType.SUCCEED_SAVE_SNAPSHOT)
            }, {
                Timber.e(it)

                view?.hideButtonLayoutLoading()
                view?.showButtonLayoutSnackBar(Ch1TuyaPlaybackContract.View.ButtonLayoutSnackBarType.ERROR)
            }).addTo(compositeDisposable)
    }

    /**
     * The ten-minute timer and the RECORDING button change only after the controller call
     * succeeds, so a failure leaves both as they were.
     */
    override fun recording(active: Boolean) {
        if (mc?.isPlaying() == false) {
            view?.showButtonLayoutSnackBar(Ch1TuyaPlaybackContract.View.ButtonLayoutSnackBarType.ERROR_NOT_PLAYING)
            return
        }
        view?.showButtonLayoutLoading()

        Single.just(Unit)
            .flatMapCompletable {
                if (active)
                    mc!!.startRecording()
                else
                    mc!!.stopRecording()
            }
            .subscribeOn(SchedulersHelper.io())
            .observeOn(SchedulersHelper.ui())
            .subscribe({
                view?.hideButtonLayoutLoading()
                if (active)
                    startRecTimer()
                else
                    stopRecTimer()
                view?.updateButtonLayout(FuncButton.Type.RECORDING, active)
            }, {
                Timber.e(it)

                view?.hideButtonLayoutLoading()
                view?.showButtonLayoutSnackBar(Ch1TuyaPlaybackContract.View.ButtonLayoutSnackBarType.ERROR)
            }).addTo(compositeDisposable)
    }

    /**
     * Times at or past the range end show EOF and stop. Times before the start are clamped to
     * startSec, and all others play as given.
     */
    override fun goToTimeline(sec: Int) {
        if (sec >= recDuration.endSec) {
            view?.notifyStartPlayback(sec)
            view?.showVideoEof()
            stop()
            return
        }
        if (sec < recDuration.startSec) {
            play(recDuration.startSec)
        } else {
            play(sec)
        }
    }

    override fun moveTimeline(sec: Int) {
        // Only updates the shown time and curSec while the timeline moves; playback is not
        // touched.
        displayTime(sec * 1000L)
    }

    override fun provideLoadData(result: MethodChannel.Result) {
        Single.just(Unit)
            .map {
                // Reading the lateinit property throws until resumeView sets it; retryWhen then
                // resubscribes after one second.
                fixedTimeZone.id
            }
            // Retry until the time zone of the device is known
            .retryWhen { errors -> errors.delay(1, TimeUnit.SECONDS) }
            .subscribeOn(SchedulersHelper.io())
            .observeOn(SchedulersHelper.ui())
            .subscribe({
                // The channel is answered only once the zone is known; the empty error handler
                // never answers it.
                result.success(it)
            }, {
            }).addTo(compositeDisposable)
    }

    override fun scrollStartTimeline() {
        // Playback stops while the user drags; scrollEndTimeline starts it again.
        stop()
    }

    /**
     * Uses the same clamping as goToTimeline.
     */
    override fun scrollEndTimeline(sec: Int) {
        if (sec >= recDuration.endSec) {
            view?.notifyStartPlayback(sec)
            view?.showVideoEof()
            stop()
            return
        }
        if (sec < recDuration.startSec) {
            play(recDuration.startSec)
        } else {
            play(sec)
        }
    }

    /** Dart's timeline asks for fromDate, or with isBefore for the day before it. */
    override fun loadTimeline(fromDate: String, isBefore: Boolean) {
        val fmt = DateUtils.FMT_SERVER_DATE
        // For isBefore, steps back one day by parsing, subtracting and reprinting in the server
        // date format.
        loadDay(if (isBefore) DateUtils.print(DateUtils.parse(fromDate, fmt).minusDays(1), fmt) else fromDate, refresh = false)
    }

    private fun loadDay(date: String, refresh: Boolean) {
        // The set holds dates with a request in flight, so repeated requests for the same date are
        // dropped. A date is removed after its load succeeds or is cancelled, and the unbounded retry keeps
        // trying until then.
        if (timelineLoadDateSet.contains(date)) {
            return
        }
        timelineLoadDateSet.add(date)

        Single.just(Unit)
            .flatMap {
                // The result goes to notifyFinishLoadTimeline together with its date, so the view
                // can match each response to the day it asked for.
                mc!!.loadTimelineData(date, refresh)
            }
            .retry()
            .subscribeOn(SchedulersHelper.io())
            .observeOn(SchedulersHelper.ui())
            .doOnDispose { timelineLoadDateSet.remove(date) }
            .subscribe({
                timelineLoadDateSet.remove(date)
                view?.notifyFinishLoadTimeline(date, it)
            }, {
                Timber.e(it)
            })
            .addTo(compositeDisposable)
    }
}

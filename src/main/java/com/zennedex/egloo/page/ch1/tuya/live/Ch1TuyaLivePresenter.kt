/*
 * Runs the live view for a single Tuya camera: it loads the device, starts and stops the media
 * controller's live stream, and turns button presses (sound, talk, snapshot, recording,
 * resolution, pan/tilt, playback) into Rx calls whose results go back to the view on the UI
 * thread. Lifecycle order matters: attachView creates fresh disposable containers, resumeView
 * fetches the device and starts playback, pauseView cancels work and tears the controller down,
 * and detachView disposes everything. Short-lived actions go in compositeDisposable and stream
 * work goes in mediaDisposable, so a replay can cancel the stream without cancelling button
 * actions.
 */
package com.zennedex.egloo.page.ch1.tuya.live

import android.graphics.Bitmap
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zennedex.egloo.core.model.PtAction
import com.zennedex.egloo.core.util.DateUtils
import com.zennedex.egloo.core.util.FileManager
import com.zennedex.egloo.core.util.SchedulersHelper
import com.zennedex.egloo.domain.data.TuyaDevice
import com.zennedex.egloo.domain.repository.PreferencesRepository
import com.zennedex.egloo.page.ch1.view.FuncButton
import com.zennedex.egloo.revision.domain.app.BlockPushUseCase
import com.zennedex.egloo.revision.domain.app.ViewerTimeoutUseCase
import com.zennedex.egloo.revision.domain.tuya.GetTuyaDeviceSetupSdUseCase
import com.zennedex.egloo.revision.domain.tuya.GetTuyaDeviceUseCase
import com.zennedex.egloo.revision.utils.media.TuyaMediaController
import com.tuya.smart.camera.middleware.widget.TuyaCameraView
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import org.koin.core.inject
import timber.log.Timber

class Ch1TuyaLivePresenter : Ch1TuyaLiveContract.Presenter {

    /**
     * Set only when resumeView's device fetch succeeds; snapshot and goToPlayback read it, so
     * calling them before that throws UninitializedPropertyAccessException.
     */
    override lateinit var device: TuyaDevice
    internal var view: Ch1TuyaLiveContract.View? = null
    internal var mc: TuyaMediaController? = null

    private var compositeDisposable = CompositeDisposable()
    private var mediaDisposable = CompositeDisposable()
    /**
     * Non-null only while a recording started by this presenter is running; stopRecTimer uses this
     * to decide whether to report a saved recording.
     */
    private var recTimerTask: Disposable? = null
    private var viewerTimeoutTask: Disposable? = null

    internal val pref: PreferencesRepository by inject()
    private val getTuyaDeviceUseCase: GetTuyaDeviceUseCase by inject()
    private val getTuyaDeviceSdUseCase: GetTuyaDeviceSetupSdUseCase by inject()
    private val blockNotiUseCase: BlockPushUseCase by inject()
    private val viewerTimeoutUseCase: ViewerTimeoutUseCase by inject()

    /**
     * Starts in UTC; resumeView swaps in the device's zone. Joda formatters are immutable, so the
     * result of withZone has to be assigned back.
     */
    private var displayTimeFmt = DateTimeFormat.forPattern("yyyy.MM.dd HH:mm:ss").withZoneUTC()!!

    /**
     * Sets a 10-minute limit on recordings. Both the success and error paths call
     * recording(false), so the recording is stopped either way. The SOUND button gets false as its
     * third argument here and true in stopRecTimer.
     */
    private fun startRecTimer() {
        view?.updateButtonLayout(FuncButton.Type.SOUND, null, false)

        recTimerTask?.dispose()
        recTimerTask = Single
            .timer(10L, TimeUnit.MINUTES)
            .observeOn(SchedulersHelper.ui())
            .subscribe({ recording(false) }, { recording(false) })
    }

    /**
     * Also called from play and stop. Any of these paths that ends a running recording shows the
     * saved snackbar and triggers a media scan.
     */
    private fun stopRecTimer() {
        view?.updateButtonLayout(FuncButton.Type.SOUND, null, true)
        if (recTimerTask != null) {
            view?.showButtonLayoutSnackBar(Ch1TuyaLiveContract.View.ButtonLayoutSnackBarType.SUCCEED_SAVE_RECORDING)
            view?.refreshMediaScanForRecording()
        }
        recTimerTask?.dispose()
        recTimerTask = null
    }

    private fun startViewerTimeout() {
        viewerTimeoutTask?.dispose()
        // The subscription also goes into compositeDisposable, so clearing that container in
        // pauseView cancels it too.
        viewerTimeoutTask = viewerTimeoutUseCase
            .invoke(ViewerTimeoutUseCase.Type.TUYA_1CH) { true }
            .subscribeOn(SchedulersHelper.io())
            .observeOn(SchedulersHelper.ui())
            .subscribe(
                { view?.showDialogNoTouchEvent() },
                { Timber.e(it); FirebaseCrashlytics.getInstance().recordException(it) }
            )
            .addTo(compositeDisposable)
    }

    private fun stopViewerTimeout() {
        viewerTimeoutTask?.dispose()
    }

    /**
     * Fresh containers are needed because detachView disposes the old ones, and a disposed
     * CompositeDisposable immediately disposes anything added to it later.
     */
    override fun attachView(view: Ch1TuyaLiveContract.View, mc: TuyaMediaController) {
        compositeDisposable = CompositeDisposable()
        mediaDisposable = CompositeDisposable()
        this.view = view
        this.mc = mc
    }

    /**
     * Disposes instead of clearing, so attachView must run again before the presenter can be
     * reused.
     */
    override fun detachView() {
        compositeDisposable.dispose()
        mediaDisposable.dispose()
        view = null
        mc = null
    }

    override fun resumeView(camId: String, tuyaCameraView: TuyaCameraView) {
        // Paired with blockNotiUseCase.clear() in pauseView, so the block lasts only while this
        // camera is on screen.
        blockNotiUseCase.set(camId)
        view?.showRootLoading()

        getTuyaDeviceUseCase.invoke(camId)
            .subscribeOn(SchedulersHelper.io())
            .observeOn(SchedulersHelper.ui())
            .subscribe({
                view?.hideRootLoading()

                // Everything below needs the loaded device, so it all waits for this success
                // callback; a failed fetch closes the activity instead.
                this.device = it
                startViewerTimeout()

                displayTimeFmt = displayTimeFmt
                    .withZone(DateTimeZone.forID(device.dev.timezoneId))
                view?.setDeviceName(device.name)
                view?.initButtonLayout(device)
                view?.initBurnInSheet()
                view?.hideRootLoading()

                // The controller is created and resumed with the camera view before play(),
                // because play calls mc.init and playLive.
                mc?.onCreate(device.p2pType)
                mc?.onResume(tuyaCameraView)
                play()
            }, {
                Timber.e(it)
                view?.hideRootLoading()
                view?.finishActivity()
            })
            .addTo(compositeDisposable)
    }

    override fun pauseView(tuyaCameraView: TuyaCameraView) {
        // Clearing (not disposing) keeps both containers usable, so the stopLive subscription that
        // stop() adds to mediaDisposable just after still runs.
        compositeDisposable.clear()
        mediaDisposable.clear()
        blockNotiUseCase.clear()
        stop()
        stopViewerTimeout()
        // The controller object is kept until detachView; the next resumeView calls onCreate on it
        // again.
        mc?.let { mc -> mc.onPause(tuyaCameraView); mc.onDestroy() }
    }

    override fun displayTime(time: Long) {
        view?.displayTime(DateUtils.print(time, displayTimeFmt))
    }

    override fun play(delaySec: Int) {
        // Cancels any earlier start or retry loop, so only one playback attempt runs at a time.
        mediaDisposable.clear()

        displayTime(DateUtils.curMillis())
        stopRecTimer()
        view?.updateButtonLayout(FuncButton.Type.RECORDING, false)
        view?.updateButtonLayout(FuncButton.Type.TALK, false)
        view?.updateButtonLayout(FuncButton.Type.RESOLUTION, false)
        view?.showMediaLoading()

        // Declared as var so doOnEvent can overwrite it. Example: play(3) waits 3000 ms on the
        // first attempt, and every retry after a failure waits 1000 ms.
        var delayMillis = delaySec * 1000L
        // Wrapping in Single.just(Unit).flatMapCompletable rebuilds the chain on each retry, so
        // the new delayMillis and fresh controller calls are used every time.
        Single.just(Unit)
            .flatMapCompletable {
                val startDelay = if (delayMillis == 0L) {
                    Completable.complete()
                } else {
                    Completable.timer(delayMillis, TimeUnit.MILLISECONDS)
                }

                // Steps run in a fixed order: optional delay, controller init, live play, then
                // mute. A failure at any step restarts the whole sequence.
                startDelay
                    .andThen(mc!!.init())
                    .andThen(mc!!.playLive())
                    .andThen(
                        Single.just(0)
                            .map {
                                // Mute follows the SOUND button: an active button means unmuted.
                                // If the view is gone, the state defaults to inactive and the
                                // stream is muted.
                                val active =
                                    view?.getButtonLayoutState(FuncButton.Type.SOUND)?.active ?: false
                                !active
                            }
                            .flatMapCompletable { mute ->
                                mc!!.setMute(TuyaMediaController.PlayMode.LIVE, mute)
                            }
                    )
            }
            // any retry waits one second before starting again
            .doOnEvent { delayMillis = 1000 }
            .retry()
            .subscribeOn(SchedulersHelper.io())
            .observeOn(SchedulersHelper.ui())
            .subscribe({ view?.hideMediaLoading() }, {
                Timber.e(it)
                view?.hideMediaLoading()
            })
            .addTo(mediaDisposable)
    }

    /**
     * Resets the recording, talk and resolution buttons to false and cancels pending stream work
     * before asking the controller to stop the live stream.
     */
    override fun stop() {
        stopRecTimer()
        view?.updateButtonLayout(FuncButton.Type.RECORDING, false)
        view?.updateButtonLayout(FuncButton.Type.TALK, false)
        view?.updateButtonLayout(FuncButton.Type.RESOLUTION, false)
        mediaDisposable.clear()

        Single.just(Unit)
            .flatMapCompletable { mc!!.stopLive() }
            .subscribeOn(SchedulersHelper.io())
            .observeOn(SchedulersHelper.ui())
            .subscribe({}, { Timber.e(it) })
            .addTo(mediaDisposable)
    }

    /**
     * Here active means muted. The stored speaker preference and the SOUND button are both set to
     * the opposite value, and only after the controller succeeds.
     */
    override fun mute(active: Boolean) {
        view?.showButtonLayoutLoading()

        Single.just(Unit)
            .flatMapCompletable { mc!!.setMute(TuyaMediaController.PlayMode.LIVE, active) }
            .subscribeOn(SchedulersHelper.io())
            .observeOn(SchedulersHelper.ui())
            .subscribe(
                {
                    pref.enabledSpkState = !active
                    view?.updateButtonLayout(FuncButton.Type.SOUND, !active)
                    view?.hideButtonLayoutLoading()
                },
                {
                    Timber.e(it)
                    view?.hideButtonLayoutLoading()
                    view?.showButtonLayoutSnackBar(Ch1TuyaLiveContract.View.ButtonLayoutSnackBarType.ERROR)
                }
            )
            .addTo(compositeDisposable)
    }

    /**
     * The guard blocks the action only when the controller reports it is not playing. If mc is
     * null, the check does not stop it.
     */
    override fun talk(active: Boolean) {
        if (mc?.isPlaying() == false) {
            view?.showButtonLayoutSnackBar(Ch1TuyaLiveContract.View.ButtonLayoutSnackBarType.ERROR_NOT_PLAYING)
            return
        }

        view?.showButtonLayoutLoading()

        Single
            .just(Unit)
            .flatMapCompletable { if (active) mc!!.startTalking() else mc!!.stopTalking() }
            .subscribeOn(SchedulersHelper.io())
            .observeOn(SchedulersHelper.ui())
            .subscribe(
                {
                    // The button is updated only after the start or stop talking call succeeds; on
                    // error it keeps its old state.
                    view?.updateButtonLayout(FuncButton.Type.TALK, active)
                    view?.hideButtonLayoutLoading()
                },
                {
                    Timber.e(it)
                    view?.hideButtonLayoutLoading()
                    view?.showButtonLayoutSnackBar(Ch1TuyaLiveContract.View.ButtonLayoutSnackBarType.ERROR)
                }
            )
            .addTo(compositeDisposable)
    }

    override fun snapshot() {
        if (mc?.isPlaying() == false) {
            view?.showButtonLayoutSnackBar(Ch1TuyaLiveContract.View.ButtonLayoutSnackBarType.ERROR_NOT_PLAYING)
            return
        }

        view?.showButtonLayoutLoading()

        Single.just(Unit)
            .flatMap {
                mc!!.getSnapshot().map {
                    // Makes a mutable ARGB_8888 copy so the date can be drawn onto it. The frame
                    // returned by the controller is left unchanged.
                    val bitmap = it.copy(Bitmap.Config.ARGB_8888, true)
                    // If the device has no zone, the device's default zone is used for the stamp.
                    val timeZoneId = device.dev.timezoneId ?: DateTimeZone.getDefault().id
                    val setup = pref.getSnapshotSetup()
                    setup.drawDate(bitmap, DateUtils.curMillis(), timeZoneId)
                    bitmap
                }
            }
            .flatMapCompletable { FileManager.saveBitmap(bm = it) }
            .subscribeOn(SchedulersHelper.io())
            .observeOn(SchedulersHelper.ui())
            .subscribe(
                {
                    view?.refreshMediaScanForSnapshot()
                    view?.hideButtonLayoutLoading()
                    view?.showButtonLayoutSnackBar(Ch1TuyaLiveContract.View.ButtonLayoutSnackBarType.SUCCEED_SAVE_SNAPSHOT)
                },
                {
                    Timber.e(it)
                    view?.hideButtonLayoutLoading()
                    view?.showButtonLayoutSnackBar(Ch1TuyaLiveContract.View.ButtonLayoutSnackBarType.ERROR)
                }
            )
            .addTo(compositeDisposable)
    }

    override fun recording(active: Boolean) {
        if (mc?.isPlaying() == false) {
            view?.showButtonLayoutSnackBar(Ch1TuyaLiveContract.View.ButtonLayoutSnackBarType.ERROR_NOT_PLAYING)
            return
        }

        view?.showButtonLayoutLoading()

        Single.just(Unit)
            .flatMapCompletable { if (active) mc!!.startRecording() else mc!!.stopRecording() }
            .subscribeOn(SchedulersHelper.io())
            .observeOn(SchedulersHelper.ui())
            .subscribe(
                {
                    view?.hideButtonLayoutLoading()

                    // The timer follows the recording state only after the controller succeeds.
                    // Stopping goes through stopRecTimer, which shows the saved snackbar because
                    // recTimerTask is still set at that point.
                    if (active) {
                        startRecTimer()
                    } else {
                        stopRecTimer()
                    }

                    view?.updateButtonLayout(FuncButton.Type.RECORDING, active)
                },
                {
                    Timber.e(it)
                    view?.hideButtonLayoutLoading()
                    view?.showButtonLayoutSnackBar(Ch1TuyaLiveContract.View.ButtonLayoutSnackBarType.ERROR)
                }
            )
            .addTo(compositeDisposable)
    }

    override fun resolution(active: Boolean) {
        if (mc?.isPlaying() == false) {
            view?.showButtonLayoutSnackBar(Ch1TuyaLiveContract.View.ButtonLayoutSnackBarType.ERROR_NOT_PLAYING)
            return
        }

        view?.showButtonLayoutLoading()

        Single.just(Unit)
            .flatMapCompletable {
                // An active resolution button selects SD and an inactive one selects HD.
                if (active) {
                    mc!!.setRes(TuyaMediaController.Resolution.SD)
                } else {
                    mc!!.setRes(TuyaMediaController.Resolution.HD)
                }
            }
            .subscribeOn(SchedulersHelper.io())
            .observeOn(SchedulersHelper.ui())
            .subscribe(
                {
                    view?.hideButtonLayoutLoading()
                    view?.updateButtonLayout(FuncButton.Type.RESOLUTION, active)
                },
                {
                    Timber.e(it)
                    view?.hideButtonLayoutLoading()
                    view?.showButtonLayoutSnackBar(Ch1TuyaLiveContract.View.ButtonLayoutSnackBarType.ERROR)
                }
            )
            .addTo(compositeDisposable)
    }

    override fun pt() {
        view?.showPtControlSheet()
    }

    override fun movePT(ptAction: PtAction) {
        if (mc?.isPlaying() == false) {
            view?.showButtonLayoutSnackBar(Ch1TuyaLiveContract.View.ButtonLayoutSnackBarType.ERROR_NOT_PLAYING)
            return
        }

        Single.just(Unit)
            .flatMapCompletable {
                // Mapping from panel actions to motion: Start moves left, End moves right, Up and
                // Down move vertically, and Cancel stops motion. Errors are only logged, with no
                // feedback in the UI.
                when (ptAction) {
                    PtAction.Cancel -> mc!!.stopPTZ()
                    PtAction.Start -> mc!!.movePTZ(TuyaMediaController.PTZ.LEFT)
                    PtAction.Up -> mc!!.movePTZ(TuyaMediaController.PTZ.UP)
                    PtAction.End -> mc!!.movePTZ(TuyaMediaController.PTZ.RIGHT)
                    PtAction.Down -> mc!!.movePTZ(TuyaMediaController.PTZ.DOWN)
                }
            }
            .subscribeOn(SchedulersHelper.io())
            .observeOn(SchedulersHelper.ui())
            .subscribe({}, { Timber.e(it) })
            .addTo(compositeDisposable)
    }

    override fun goToPlayback() {
        view?.showButtonLayoutLoading()

        getTuyaDeviceSdUseCase.invoke(device.id)
            .subscribeOn(SchedulersHelper.io())
            .observeOn(SchedulersHelper.ui())
            .subscribe(
                {
                    view?.hideButtonLayoutLoading()

                    // Only status 1 opens playback. Any other status is reported as no SD card.
                    if (it.status == 1) {
                        view?.goToPage(Ch1TuyaLiveContract.View.GoToPageType.PLAYBACK)
                    } else {
                        view?.showButtonLayoutSnackBar(Ch1TuyaLiveContract.View.ButtonLayoutSnackBarType.ERROR_NO_SD)
                    }
                },
                {
                    Timber.e(it)
                    view?.hideButtonLayoutLoading()
                    view?.showButtonLayoutSnackBar(Ch1TuyaLiveContract.View.ButtonLayoutSnackBarType.ERROR)
                }
            )
            .addTo(compositeDisposable)
    }
}

/*
 * Defines the two-way contract of the channel screen. View lists what the presenter may show, hide
 * or query on screen, such as sheets, loading states, snack bars and media playback. Presenter
 * lists the actions the screen may ask for, from timeline moves and live or playback starts to
 * recording, talk, siren, baby mode, event setup and door lock. attachView binds a view together
 * with a MediaController, and detachView undoes that binding. Default argument values are declared
 * here, and in Kotlin overriding implementations inherit them and may not declare their own.
 */
package com.zennedex.egloo.page.ch1

import android.graphics.Bitmap
import com.zennedex.egloo.core.model.CommonResponse
import com.zennedex.egloo.core.model.Device
import com.zennedex.egloo.core.model.PtAction
import com.zennedex.egloo.core.model.SvcpResponse
import com.zennedex.egloo.domain.data.PlayInfo
import com.zennedex.egloo.domain.data.RecDuration
import com.zennedex.egloo.libsdk.mediaplayer.MediaState
import com.zennedex.egloo.libwidget.timeline.model.TimelineData
import com.zennedex.egloo.page.base.BasePresenter
import com.zennedex.egloo.page.base.BaseView
import com.zennedex.egloo.page.ch1.view.FuncButton
import com.zennedex.egloo.revision.domain.device.GetDeviceSearchTimelineUseCase
import com.zennedex.egloo.revision.domain.firebase.ProcessDetectFaceUseCase
import com.zennedex.egloo.revision.utils.media.MediaController
import io.reactivex.Completable
import java.io.File
import java.io.IOException
import org.joda.time.DateTimeZone
import org.json.JSONException

interface Ch1Contract {
    interface View: BaseView {
        /**
         * Picks the message of the button-layout snack bar; BabyModeSetupAction uses
         * ERROR_NOT_LIVE and ERROR_NOT_PLAYING when setup is asked for outside live, playing
         * video.
         */
        enum class ButtonLayoutSnackBarType {
            SUCCEED_SAVE_SNAPSHOT,
            SUCCEED_SAVE_RECORDING,
            ERROR,
            ERROR_NOT_LIVE,
            ERROR_NOT_PLAYING,
            ERROR_ACTIVE_SIREN
        }

        fun updateUiByDevice(device: Device)
        fun initButtonLayout(device: Device)
        fun updateButtonLayout(device: Device)
        /**
         * Overload for a single button: active and enable default to null, so a caller can pass
         * just one of them and the implementation receives null for the other.
         */
        fun updateButtonLayout(type: FuncButton.Type, active: Boolean? = null, enable: Boolean? = null)
        fun initThermoSheet()
        fun updateThumbnail(thumbnail: Bitmap?)
        fun updateRecDuration(recDuration: RecDuration, thumbnail: String?, virtualRow: Int)
        fun updateTime(time: String)
        fun getButtonLayoutState(type: FuncButton.Type): FuncButton.State
        fun refreshMediaScanForRecording()
        fun refreshMediaScanForSnapshot()
        fun showButtonLayoutLoading()
        fun hideButtonLayoutLoading()
        fun showButtonLayoutSnackBar(errorType: ButtonLayoutSnackBarType)
        fun notifyLiveOnlyMode()
        fun showCalendarSheetLoading()
        fun hideCalendarSheetLoading()
        fun updateDebugInfoSheet(message: String)
        fun showDebugInfoSheet()
        fun hideDebugInfoSheet()
        fun initBurnInSheet()
        fun showBurnInSheet()
        fun hideBurnInSheet()
        fun getVideoSpeed(): Double
        fun showVideoCameraOff()
        fun showVideoError()
        /**
         * snapshotPath defaults to null for calls that have no snapshot to pass along.
         */
        fun goToPage(type: Ch1Activity.GoToPageType, snapshotPath: String? = null)
        fun showMediaLoading(clear: Boolean = false)
        /**
         * Unlike showMediaLoading, force has no default here, so every caller must choose it.
         */
        fun hideMediaLoading(force: Boolean)
        fun showDialogNoTouchEvent()
        fun setMediaMode(playMode: MediaState.PlayMode, sec: Int)
        fun isMediaModeLive(): Boolean
        fun isMediaModePlayback(): Boolean
        /**
         * playStartSec defaults to 0, and the result comes back as a Completable that the caller
         * must subscribe to and whose errors the caller must handle.
         */
        fun playMedia(playInfo: PlayInfo, playStartSec: Int = 0): Completable
        fun openMediaNext(playInfo: PlayInfo.Playback.P2p): Completable
        @Throws(JSONException::class)
        fun finishLoadTimeline(date: String, timelineDatas: List<TimelineData>)
        fun showBabyModeSheetLoading()
        fun hideBabyModeSheetLoading()
        fun showBabyModeSheet(baby: CommonResponse.Baby)
        /**
         * clear defaults to false here, as it does in the presenter's stopMedia.
         */
        fun stopMedia(clear: Boolean = false)
        fun call(active: Boolean)
        fun showEventSetupSheetLoading()
        @Throws(IOException::class)
        fun updateRealTimeAnalysisInfoView(result: ProcessDetectFaceUseCase.Result)
        fun showEventSetupSheet(detect: CommonResponse.Detect, event: List<CommonResponse.Event>)
        fun hideEventSetupSheetLoading()
        fun changeCalendarSheet(sec: Int)
        fun showDoorLockSheet(init: Boolean)
        fun showDoorLockSheetLoading()
        fun hideDoorLockSheetLoading()
        fun hideDoorLockSheet()
        fun updateDoorLockStatus(status: SvcpResponse.DeviceStatus?)
        fun activeDetectOpenEyes()
        fun hideRootLoading()
        fun showRootLoading()
    }

    interface Presenter: BasePresenter<View> {
        /**
         * The baby mode listeners read babyModeAgree from this device before doing anything else;
         * an empty value sends the user to the consent view.
         */
        val device: Device
        fun getNextFile(): Boolean
        val curSec: Int
        val fixedTimeZone: DateTimeZone

        fun attachView(view: View, mc: MediaController)
        fun detachView()
        fun pauseView()
        fun stopMedia(clear: Boolean = false)

        fun loadTimeline(date: String, refresh: Boolean = false)
        fun goToTimeline(sec: Int)
        fun moveTimeline(sec: Int)
        fun scrollStartTimeline()
        fun scrollEndTimeline(sec: Int)
        fun searchEvent(type: GetDeviceSearchTimelineUseCase.SearchType, targetSec: Int)
        fun resumeView(camId: Int)

        /**
         * delaySec has a default but the later clear does not, so a call that leaves out delaySec
         * must name the argument, as in playMediaLive(clear = true).
         */
        fun playMediaLive(delaySec: Int = 0, clear: Boolean)
        fun playMediaPlayback(sec: Int, clear: Boolean)
        /**
         * Second overload: it starts playback from a search type instead of a second.
         */
        fun playMediaPlayback(searchType: GetDeviceSearchTimelineUseCase.SearchType)
        fun recording(active: Boolean)
        fun mute(mute: Boolean)
        fun talk(active: Boolean)
        fun siren(active: Boolean)
        fun directMode(active: Boolean)
        /**
         * bm defaults to null, so saveSnapshot() can be called with no bitmap.
         */
        fun saveSnapshot(bm: Bitmap? = null)

        fun eventSetup()
        fun saveEventSetup(motionActive: Boolean, motionSens: Int)
        fun saveEventSetup(soundSens: Int)
        fun debugInfoSheet(show: Boolean)
        fun startThumbnailRefreshTask()
        fun stopThumbnailRefreshTask()
        /**
         * BabyModeSwitchClickListener passes the switch's checked value, the state it toggled to.
         */
        fun babyMode(active: Boolean)
        fun babyMode()
        fun babyModeAgree()
        /**
         * The caller supplies the directory; BabyModeSetupAction passes the activity's cacheDir.
         */
        fun goToBabyModeAreaSetup(cacheDir: File)
        fun goToMotionAreaSetup(cacheDir: File)
        fun pt(action: PtAction)

        fun startDetectFace()
        fun stopDetectFace()
        fun startSnoozeDetectOpenEyes(min: Int)
        fun stopSnoozeDetectOpenEyes()

        fun doorCheck()
        fun doorLock()
        /**
         * Overload that takes an open flag, beside the no-argument doorLock above.
         */
        fun doorLock(open: Boolean)
    }
}

package com.zennedex.egloo.page.ch1.tuya.playback

import com.zennedex.egloo.domain.data.RecDuration
import com.zennedex.egloo.domain.data.TuyaDevice
import com.zennedex.egloo.libwidget.timeline.model.TimelineData
import com.zennedex.egloo.page.base.BasePresenter
import com.zennedex.egloo.page.base.BaseView
import com.zennedex.egloo.page.ch1.view.FuncButton
import com.zennedex.egloo.revision.utils.media.TuyaMediaController
import com.tuya.smart.camera.middleware.widget.TuyaCameraView

import io.flutter.plugin.common.MethodChannel

import org.joda.time.DateTimeZone
import org.json.JSONException

/**
 * Pairs the playback screen's View with its Presenter; the presenter receives the view and media
 * controller through attachView, and detachView ends that pairing.
 */
interface Ch1TuyaPlaybackContract {
    interface View : BaseView {
        enum class GoToPageType {
            FINISH
        }

        fun showRootLoading()
        fun hideRootLoading()

        fun showButtonLayoutLoading()
        fun hideButtonLayoutLoading()

        fun showMediaLoading()
        fun hideMediaLoading()

        fun showCalendarSheetLoading()
        fun hideCalendarSheetLoading()

        fun showBurnInSheet()
        fun hideBurnInSheet()

        fun setDeviceName(name: String)

        fun showButtonLayoutSnackBar(errorType: ButtonLayoutSnackBarType)

        fun showVideoEof()
        fun hideVideoEof()

        fun showVideoError()
        fun hideVideoError()

        fun notifyRecDuration(recDuration: RecDuration)

        fun notifyPlayerPause()
        fun notifyPlayerResume()

        fun notifyStartPlayback(sec: Int)

        fun displayTime(time: String)

        fun refreshMediaScanForRecording()
        fun refreshMediaScanForSnapshot()

        /**
         * Implementations may throw JSONException while handling the given date's timeline data.
         */
        @Throws(JSONException::class)
        fun notifyFinishLoadTimeline(date: String, timelineDatas: List<TimelineData>)

        fun initButtonLayout(device: TuyaDevice)

        fun initCalendarSheet(recDuration: RecDuration)

        fun changeCalendarSheet(curSec: Int)

        /**
         * Both flags default to null, so a caller can pass only active or only enable.
         */
        fun updateButtonLayout(type: FuncButton.Type, active: Boolean? = null, enable: Boolean? = null)

        fun getButtonLayoutState(type: FuncButton.Type): FuncButton.State?

        fun goToPage(goToPageType: GoToPageType)

        fun showDialogNoTouchEvent()
        fun showAlertInvalidState()


        enum class ButtonLayoutSnackBarType {
            SUCCEED_SAVE_SNAPSHOT,
            SUCCEED_SAVE_RECORDING,
            ERROR,
            ERROR_NOT_PLAYING
        }
    }

    interface Presenter : BasePresenter<View> {

        /**
         * Replies to a Flutter method call; a MethodChannel.Result takes at most one reply.
         */
        fun provideLoadData(result: MethodChannel.Result)

        val device: TuyaDevice?

        fun loadTimeline(fromDate: String, isBefore: Boolean = false)
        fun moveTimeline(sec: Int)
        fun goToTimeline(sec: Int)

        fun scrollStartTimeline()
        fun scrollEndTimeline(sec: Int)

        /**
         * isNext defaults to false; the end-of-file callback passes true with the second after
         * curSec.
         */
        fun play(sec: Int, isNext: Boolean = false)
        fun resume()
        fun pause()

        fun stop()

        fun pauseView(tuyaCameraView: TuyaCameraView)
        fun resumeView(camId: String, tuyaCameraView: TuyaCameraView)

        fun snapshot()
        fun recording(isStart: Boolean)

        fun mute(isMute: Boolean)

        fun attachView(view: View, mc: TuyaMediaController)
        fun detachView()

        /**
         * Playback position in whole seconds.
         */
        val curSec: Int

        fun displayTime(time: Long)

        val fixedTimeZone: DateTimeZone
    }
}

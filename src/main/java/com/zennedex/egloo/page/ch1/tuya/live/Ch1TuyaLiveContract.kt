/*
 * Declares the contract between a live camera screen and its presenter. The presenter gets the
 * view and a TuyaMediaController together in attachView, and it is told about the lifecycle
 * through resumeView and pauseView, each with the TuyaCameraView. It sends state back to the view
 * through loading toggles, button-layout updates, snackbars, bottom sheets and page navigation.
 */
package com.zennedex.egloo.page.ch1.tuya.live

import com.zennedex.egloo.core.model.PtAction
import com.zennedex.egloo.domain.data.TuyaDevice
import com.zennedex.egloo.page.base.BasePresenter
import com.zennedex.egloo.page.base.BaseView
import com.zennedex.egloo.page.ch1.view.FuncButton
import com.zennedex.egloo.revision.utils.media.TuyaMediaController
import com.tuya.smart.camera.middleware.widget.TuyaCameraView

interface Ch1TuyaLiveContract {
    interface View : BaseView {
        /**
         * These are the outcomes the view can report in the button layout's snackbar.
         */
        enum class ButtonLayoutSnackBarType {
            SUCCEED_SAVE_SNAPSHOT, SUCCEED_SAVE_RECORDING, ERROR, ERROR_NOT_PLAYING, ERROR_NO_SD
        }

        fun setDeviceName(name: String)
        fun displayTime(time: String)

        fun showRootLoading()
        fun hideRootLoading()

        fun showMediaLoading()
        fun hideMediaLoading()

        fun showButtonLayoutLoading()
        fun hideButtonLayoutLoading()
        /**
         * The result is nullable, so callers must handle a button type that has no state.
         */
        fun getButtonLayoutState(type: FuncButton.Type): FuncButton.State?

        fun initButtonLayout(device: TuyaDevice)
        /**
         * Both flags are nullable and default to null, so a caller can pass only active or only
         * enable.
         */
        fun updateButtonLayout(type: FuncButton.Type, active: Boolean? = null, enable: Boolean? = null)
        fun showButtonLayoutSnackBar(errorType: ButtonLayoutSnackBarType)

        fun refreshMediaScanForSnapshot()
        fun refreshMediaScanForRecording()

        fun initPtControlSheet()
        fun showPtControlSheet()
        fun hidePtControlSheet()

        fun initBurnInSheet()
        fun showBurnInSheet()
        fun hideBurnInSheet()

        fun showDialogNoTouchEvent()

        /**
         * These are the navigation targets accepted by goToPage.
         */
        enum class GoToPageType {
            FINISH, SETUP, PIP, PLAYBACK
        }

        fun goToPage(type: GoToPageType)
    }

    interface Presenter : BasePresenter<View> {
        fun attachView(view: View, mc: TuyaMediaController)
        fun detachView()

        /**
         * Resuming needs the camera id as well as the camera view, while pausing takes only the
         * view.
         */
        fun resumeView(camId: String, tuyaCameraView: TuyaCameraView)
        fun pauseView(tuyaCameraView: TuyaCameraView)

        val device: TuyaDevice
        /**
         * This takes a Long, but the view's displayTime takes a String.
         */
        fun displayTime(time: Long)

        // 播放視訊
        fun play(delaySec: Int = 0)

        // 停止播放視訊
        fun stop()

        // 開關視訊解析度
        fun resolution(active: Boolean)

        // 開關監聽
        fun mute(active: Boolean)

        // 開關對講
        fun talk(active: Boolean)

        // 截圖
        fun snapshot()

        // 錄影
        fun recording(active: Boolean)

        // PT 控制台 開啟關閉
        fun pt()

        // 控制 PT 移動
        fun movePT(ptAction: PtAction)

        // 進入錄影回放
        fun goToPlayback()
    }
}

/*
 * Runs the floating live viewer as a started, unbound service. start() passes the device id and
 * the direct-mode flag as extras, and onCreate calls pressHomeButton. Each onStartCommand builds a
 * new FloatingLiveView from those extras and passes it to setRoot. Exit, timeout and double tap
 * all go through stopAndGoTo1ChViewer, which reopens the one-channel viewer for the same device
 * and then stops this service.
 */
package com.zennedex.egloo.revision.device.viewer.floating

import android.content.Context
import android.content.Intent
import android.os.IBinder
import androidx.appcompat.view.ContextThemeWrapper
import com.zennedex.egloo.R
import com.zennedex.egloo.data.cache.CacheData
import com.zennedex.egloo.page.ch1.Ch1Activity
import com.zennedex.egloo.revision.base.BaseFloatingService

class FloatingLiveService : BaseFloatingService() {

    private var view: FloatingLiveView? = null

    private var argDevId = -1
    private var argEnableDirectMode = false
    private var argSupportPt = false

    override fun onCreate() {
        super.onCreate()

        pressHomeButton()
    }

    override fun onBind(intent: Intent): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent gives a device id of -1 and turns direct mode off.
        argDevId = intent?.getIntExtra(ARG_DEV_ID, -1) ?: -1
        argEnableDirectMode = intent?.getBooleanExtra(ARG_ENABLE_DIRECT_MODE, false) ?: false

        // Every start command replaces the view, so argDevId and argEnableDirectMode always come
        // from the latest start.
        view =
            FloatingLiveView(
                ContextThemeWrapper(this, R.style.AppTheme_Base)
            ).apply {
                onStateListener = object: FloatingLiveView.OnStateListener {
                    override fun onExit() {
                        stopAndGoTo1ChViewer()
                    }

                    override fun onTimeout() {
                        // Records the no-touch timeout in the app cache before leaving, so the
                        // next screen can see it.
                        CacheData.getApp().setCatchNoTouchTimeout(true, "")
                        stopAndGoTo1ChViewer()
                    }

                    override fun onChangeResolutionRate(resolutionRate: Float) {
                        updateResolutionRate(resolutionRate)
                    }
                }

                devId = argDevId
                enableDirectMode = argEnableDirectMode
            }

        setRoot(view!!)

        // The restart behaviour after the process is killed is left to the base class.
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onDoubleTap() {
        stopAndGoTo1ChViewer()
    }

    override fun onDestroy() {
        super.onDestroy()
        view?.removeAllViews()
    }

    private fun stopAndGoTo1ChViewer() {
        // The activity is launched before stopSelf, while this service is still a valid context.
        Ch1Activity.startNewTask(this, argDevId)
        stopSelf()
    }

    companion object {
        private const val ARG_DEV_ID = "ARG_DEV_ID"
        private const val ARG_ENABLE_DIRECT_MODE = "ARG_ENABLE_DIRECT_MODE"

        fun start(context: Context, devId: Int, enableDirectMode: Boolean) {
            context.startService(
                Intent(context, FloatingLiveService::class.java).apply {
                    putExtra(ARG_DEV_ID, devId)
                    putExtra(ARG_ENABLE_DIRECT_MODE, enableDirectMode)
                }
            )
        }

        /**
         * Stopping the service triggers onDestroy, which clears the view.
         */
        fun stop(context: Context) {
            context.stopService(
                Intent(context, FloatingLiveService::class.java)
            )
        }
    }
}

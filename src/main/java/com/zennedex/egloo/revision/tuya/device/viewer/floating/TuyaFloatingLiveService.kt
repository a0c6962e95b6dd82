/*
 * Shows a floating live camera view from a started service. start passes a device id and a p2p
 * type as extras. Each start command builds a new TuyaFloatingLiveView from them, wires its
 * callbacks and passes it to the base service through setRoot. Exiting the view or double-tapping
 * opens Ch1TuyaLiveActivity for the same device and then stops the service.
 */
package com.zennedex.egloo.revision.tuya.device.viewer.floating

import android.content.Context
import android.content.Intent
import android.os.IBinder
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.os.bundleOf
import com.zennedex.egloo.R
import com.zennedex.egloo.page.ch1.tuya.live.Ch1TuyaLiveActivity
import com.zennedex.egloo.revision.base.BaseFloatingService

class TuyaFloatingLiveService : BaseFloatingService() {
    /**
     * The service is only started, never bound, so binding returns null.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    companion object {
        private const val ARG_DEV_ID = "ARG_DEV_ID"
        private const val ARG_P2P_TYPE = "ARG_P2P_TYPE"
        fun start(context: Context, devId: String, p2pType: Int) {
            val intent = Intent(context, TuyaFloatingLiveService::class.java)
                .putExtras(
                    bundleOf(
                        ARG_DEV_ID to devId,
                        ARG_P2P_TYPE to p2pType
                    )
                )
            context.startService(intent)
        }

        fun stop(context: Context) {
            context.stopService(Intent(context, TuyaFloatingLiveService::class.java))
        }
    }

    /**
     * Set on each start command and read when switching to the single-channel viewer.
     */
    private var argDevId = ""
    private var argP2pType = -1
    private var view: TuyaFloatingLiveView? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent or missing extras leave an empty id and a p2p type of -1.
        argDevId = intent?.getStringExtra(ARG_DEV_ID) ?: ""
        argP2pType = intent?.getIntExtra(ARG_P2P_TYPE, -1) ?: -1

        view?.devId = argDevId
        view?.p2pType = argP2pType

        // The theme wrapper gives the view the app theme's attributes, which a plain service
        // context does not carry.
        view = TuyaFloatingLiveView(ContextThemeWrapper(this, R.style.AppTheme_Base))
            .apply {
                onStateListener = object : TuyaFloatingLiveView.OnStateListener {
                    override fun onExit() {
                        stopAndGoTo1ChViewer()
                    }

                    override fun onChangeResolutionRate(resolutionRate: Float) {
                        updateResolutionRate(resolutionRate)
                    }
                }
                devId = argDevId
                p2pType = argP2pType
                setRoot(this)
            }
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onCreate() {
        super.onCreate()
        // Runs once per service creation, not on every start command.
        pressHomeButton()
    }

    override fun onDestroy() {
        super.onDestroy()
        view?.removeAllViews()
    }

    /**
     * A double tap ends the same way as the view's exit callback.
     */
    override fun onDoubleTap() {
        stopAndGoTo1ChViewer()
    }

    private fun stopAndGoTo1ChViewer() {
        // Uses the device id from the latest start command; stopSelf then triggers onDestroy,
        // which clears the floating view.
        Ch1TuyaLiveActivity.startNewTask(this, argDevId)
        stopSelf()
    }
}

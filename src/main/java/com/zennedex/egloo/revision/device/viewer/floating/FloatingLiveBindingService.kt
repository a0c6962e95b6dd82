/*
 * Runs the floating live viewer as a bound service. onBind reads the device id and the pan/tilt
 * flag from the intent and builds a FloatingLiveView with them. It passes that view to the base
 * class through setRoot and returns an empty binder. Exit only publishes on the close bus, and
 * timeouts and double taps are ignored, so whoever bound the service must react to the bus and
 * unbind.
 */
package com.zennedex.egloo.revision.device.viewer.floating

import android.content.Intent
import android.os.Binder
import android.os.IBinder
import androidx.appcompat.view.ContextThemeWrapper
import com.zennedex.egloo.R
import com.zennedex.egloo.revision.base.BaseFloatingService

class FloatingLiveBindingService : BaseFloatingService() {

    private val binder: Binder = FloatingLiveBindingServiceBinder()
    private var view: FloatingLiveView? = null

    private var argDevId = -1
    private var argSupportPt = false

    override fun onBind(intent: Intent): IBinder {
        // When the extras are missing, the id stays -1 and the pan/tilt controller stays hidden.
        argDevId = intent.getIntExtra(ARG_DEV_ID, -1)
        argSupportPt = intent.getBooleanExtra(ARG_SUPPORT_PT, false)

        view =
            FloatingLiveView(
                ContextThemeWrapper(this, R.style.AppTheme_Base),
                visiblePtController = argSupportPt
            ).apply {
                onStateListener = object: FloatingLiveView.OnStateListener {
                    override fun onExit() {
                        // The service does not stop itself here; subscribers of the close bus
                        // decide what happens next.
                        FloatingLiveBindingServiceCloseBus.notifyActionClose()
                    }

                    override fun onTimeout() {
                    }

                    override fun onChangeResolutionRate(resolutionRate: Float) {
                        updateResolutionRate(resolutionRate)
                    }
                }

                devId = argDevId
            }

        setRoot(view!!)

        return binder
    }

    override fun onDoubleTap() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the view's children after the base class teardown has run.
        view?.removeAllViews()
    }

    inner class FloatingLiveBindingServiceBinder : Binder()

    companion object {
        const val ARG_DEV_ID = "ARG_DEV_ID"
        const val ARG_SUPPORT_PT = "ARG_SUPPORT_PT"
    }
}

/*
 * Base activity that keeps a floating live-view service bound while the screen is started, for the
 * camera id saved as the picture-in-picture camera, when that mode is enabled. onStart binds
 * through startFloatingLiveBindingService, and onStop unbinds through
 * stopFloatingLiveBindingService, with a flag guarding against a double unbind. A close event on
 * FloatingLiveBindingServiceCloseBus turns the mode off, unbinds and refreshes the options menu.
 * Without overlay permission, the user is sent to the system settings once, and the activity
 * finishes on the next attempt.
 */
package com.zennedex.egloo.revision.view.activity

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.net.Uri
import android.os.Build
import android.os.IBinder
import android.provider.Settings

import androidx.databinding.ViewDataBinding

import com.zennedex.egloo.revision.device.viewer.floating.FloatingLiveBindingService
import com.zennedex.egloo.revision.device.viewer.floating.FloatingLiveBindingServiceCloseBus

import io.reactivex.disposables.Disposable

import timber.log.Timber

abstract class EglooActivity<T : ViewDataBinding> constructor() : BaseActivity<T>() {

    private var floatingLiveBindingServiceCloseBus: Disposable? = null
    private var floatingLiveBindingServiceBind = false
    /**
     * Set after the settings screen is opened. A later start that still lacks permission finishes
     * the activity instead of reopening settings.
     */
    var checkOverlayPermission: Boolean = false

    override fun onStart() {
        super.onStart()
        // -1 is treated as the no-camera value, and the mode flag must also be on.
        if (getPrefPIPCamId() != -1 && getEnableIrPipMode()) {
            Timber.tag("FloatingService").d("[start] Camid : " + getPrefPIPCamId() + " ")
            startFloatingLiveBindingService(getPrefPIPCamId())
        }
    }

    override fun onStop() {
        super.onStop()
        stopFloatingLiveBindingService()
    }

    fun startFloatingLiveBindingService(devId: Int) {
        // Before Android M, drawing overlays needs no runtime grant, so this check passes.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(this)) {
            setPrefPIPCamId(devId)
            val service = Intent(this, FloatingLiveBindingService::class.java).also { intent ->
                intent.putExtra("ARG_DEV_ID", devId)
                intent.putExtra("ARG_SUPPORT_PT", true)
            }
            if (bindService(service, floatingLiveBindingServiceConnection, Context.BIND_AUTO_CREATE)) {
                floatingLiveBindingServiceBind = true
            }

            // Disposing first keeps a single close subscription across repeated starts.
            floatingLiveBindingServiceCloseBus?.dispose()
            floatingLiveBindingServiceCloseBus = FloatingLiveBindingServiceCloseBus.toObservable().subscribe {
                setEnableIrPipMode(false)
                stopFloatingLiveBindingService()
                invalidateOptionsMenu()
            }
        } else {
            if (checkOverlayPermission) {
                finish()
            } else {
                val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:$packageName")).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                // With the mode off, onStart does not retry binding on the return from settings.
                setEnableIrPipMode(false)
                startActivity(intent)
                checkOverlayPermission = true
            }
        }
    }

    fun stopFloatingLiveBindingService() {
        // The flag is set once bindService succeeds and is cleared before unbinding, so
        // repeated stops do not unbind twice.
        if (floatingLiveBindingServiceBind) {
            floatingLiveBindingServiceBind = false
            unbindService(floatingLiveBindingServiceConnection)
        }
        // The close subscription is dropped on every stop, even when nothing was bound.
        floatingLiveBindingServiceCloseBus?.dispose()
    }

    private val floatingLiveBindingServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            Timber.i("onServiceConnected, $className")
            floatingLiveBindingServiceBind = true
        }

        override fun onServiceDisconnected(className: ComponentName) {
            Timber.i("onServiceDisconnected,  $className")
            // The binding stays registered after the service process dies, so the flag is kept
            // until unbindService is called.
        }
    }
}

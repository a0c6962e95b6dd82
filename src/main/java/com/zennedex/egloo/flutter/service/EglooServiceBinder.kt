/*
 * Takes calls from Dart and sends them to the native buses, and tells Dart to start or stop its
 * service as the app moves to the front or back. Call bind before anything else: it creates the
 * channel, and until then every lifecycle callback sends nothing. unbind sends a final
 * stop_service, then stops taking calls. The static floatingService flag is shared by all
 * instances and is read only when the app goes to the background.
 */
package com.zennedex.egloo.flutter.service

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.zennedex.egloo.core.bus.DeviceUpdateBus
import com.zennedex.egloo.core.bus.DiyReceiveBus
import com.zennedex.egloo.core.bus.NeedLoginBus
import com.zennedex.egloo.flutter.utils.FlutterUtils
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.reactivex.disposables.CompositeDisposable
import org.koin.core.KoinComponent
import timber.log.Timber

/**
 * Bridges the Dart "com.zennedex.egloo/EglooService" channel to the native buses, and mirrors
 * whole-process foreground and background as start_service and stop_service calls to Dart.
 */
class EglooServiceBinder(private val engine: FlutterEngine) : LifecycleObserver, KoinComponent {

    companion object {
        /**
         * While true, onBackground sends no stop_service for any binder, but unbind still sends
         * one.
         */
        @JvmStatic
        var floatingService: Boolean = false
    }

    /**
     * Null until bind runs, and each invokeMethod uses ?. so callbacks before that are dropped.
     */
    private var methodChannel: MethodChannel? = null
    private val compositeDisposable = CompositeDisposable()

    fun bind() {
        Timber.d("bind")
        methodChannel = MethodChannel(
            engine.dartExecutor.binaryMessenger,
            "com.zennedex.egloo/EglooService"
        ).apply {
            setMethodCallHandler { call, result ->
                handleMethodCall(call, result)
            }
        }
        // After the channel exists: a process already in front is reported at once (start_service).
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    private fun handleMethodCall(call: MethodCall, result: MethodChannel.Result) {
        Timber.i("handleMethodCall(method: ${call.method}, arguments: ${call.arguments})")
        when (call.method) {
            "need_logout" -> handleNeedLogout(call, result)
            "ir_recv" -> {
                // The argument must arrive as a String; any other type throws from the cast before
                // the result is answered.
                DiyReceiveBus.notify(call.arguments<Any>() as String)
                FlutterUtils.success(result)
            }
            "update_device" -> {
                // The argument must be a 32-bit Dart int, which arrives as an Integer; larger
                // values arrive as Long and fail the cast.
                DeviceUpdateBus.notify(call.arguments<Any>() as Int)
                FlutterUtils.success(result)
            }
            else -> FlutterUtils.notImplemented(result)
        }
    }

    private fun handleNeedLogout(call: MethodCall, result: MethodChannel.Result) {
        // The argument is matched as a plain string against four reason codes, each mapped to one
        // NeedLoginType; null or unknown codes get notImplemented.
        when (call.arguments) {
            "token_expired" -> {
                NeedLoginBus.notifyNeedLogin(NeedLoginBus.NeedLoginType.TOKEN_EXPIRED)
                FlutterUtils.success(result)
            }
            "error_mqtt" -> {
                NeedLoginBus.notifyNeedLogin(NeedLoginBus.NeedLoginType.ERROR_MQTT)
                FlutterUtils.success(result)
            }
            "device_auth_change" -> {
                NeedLoginBus.notifyNeedLogin(NeedLoginBus.NeedLoginType.DEVICE_AUTH_CHANGE)
                FlutterUtils.success(result)
            }
            "shared_change" -> {
                NeedLoginBus.notifyNeedLogin(NeedLoginBus.NeedLoginType.SHARED_CHANGE)
                FlutterUtils.success(result)
            }
            else -> FlutterUtils.notImplemented(result)
        }
    }

    fun unbind() {
        compositeDisposable.dispose()
        Timber.d("unbind")
        // The observer is removed first so no later ON_START can send start_service after the
        // final stop.
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
        // Sent even when floatingService is true, and before the handler is cleared while the
        // channel is still wired.
        methodChannel?.invokeMethod("stop_service", null)
        methodChannel?.setMethodCallHandler(null)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onForeground() {
        Timber.d("onForeground ${System.nanoTime()}")
        // Also fires straight away from addObserver in bind when the process is already started.
        methodChannel?.invokeMethod("start_service", null)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onBackground() {
        if (floatingService) return
        Timber.d("onBackground ${System.nanoTime()}")
        methodChannel?.invokeMethod("stop_service", null)
    }
}

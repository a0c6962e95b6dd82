/*
 * Hosts a Flutter screen on its own engine and links it to native code through named method
 * channels. The engine and the channel list are built lazily on first use. onCreate then routes
 * each channel's incoming calls to handleMethodChannelCallHandler, tagged with that channel's
 * position in the list, and onDestroy clears those handlers. Outgoing calls go through
 * sendMethodChannel and are addressed by the same position. While resumed, pages that need login
 * listen on NeedLoginBus and open LoginActivity on each event.
 */
package com.zennedex.egloo.page.base

import android.content.Context
import android.os.Bundle
import com.zennedex.egloo.core.bus.NeedLoginBus
import com.zennedex.egloo.page.login.LoginActivity
import com.zennedex.egloo.revision.device.viewer.floating.FloatingLiveService
import com.zennedex.egloo.revision.tuya.device.viewer.floating.TuyaFloatingLiveService
import com.zennedex.egloo.util.FlutterEngineManager
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.reactivex.disposables.Disposable
import timber.log.Timber

/**
 * needLogin defaults to true; when it is false, onResume never subscribes to NeedLoginBus.
 */
abstract class BaseFlutterActivity(private val needLogin: Boolean = true) : BaseFlutterLifecycleLoggingActivity() {
    /**
     * Holds the live NeedLoginBus subscription so it can be disposed on pause or before
     * subscribing again.
     */
    private var needLoginTask: Disposable? = null

    abstract fun getPageName(): String
    abstract fun getMethodChannelNames(): List<String>
    /**
     * Each read calls the abstract getter again, so these values are not cached here.
     */
    val pageName: String @JvmName("pageName") get() = getPageName()
    val methodChannelNames: List<String> @JvmName("methodChannelNames") get() = getMethodChannelNames()

    /**
     * The engine is created and started on first access, whether that comes from
     * provideFlutterEngine or attachEngine, and the same instance is returned afterwards.
     */
    val engine: FlutterEngine by lazy {
        FlutterEngineManager.createAndRunEngine(this, pageName)
    }

    private val methodChannels: List<MethodChannel> by lazy {
        methodChannelNames.map {
            // Each name becomes "com.zennedex.egloo/<name>", e.g. "home" gives
            // "com.zennedex.egloo/home". List position is the channelIndex used elsewhere.
            MethodChannel(engine.dartExecutor.binaryMessenger, "com.zennedex.egloo/$it")
        }
    }

    private fun attachEngine() {
        FlutterEngineManager.registerWith(engine)

        // The index is passed along so a single override can tell which channel a call arrived on.
        methodChannels.forEachIndexed { index, methodChannel ->
            methodChannel.setMethodCallHandler { call, result ->
                handleMethodChannelCallHandler(index, call, result)
            }
        }
    }

    private fun detachEngine() {
        methodChannels.forEach {
            it.setMethodCallHandler(null)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 註解：MethodCallHandler只在onCreate設定一次
        attachEngine()
    }

    override fun onResume() {
        // The floating live players are stopped each time this page comes to the foreground.
        FloatingLiveService.stop(this)
        TuyaFloatingLiveService.stop(this)
        super.onResume()

        if (needLogin) {
            // Disposing any earlier subscription first keeps at most one listener active across
            // repeated resumes.
            needLoginTask?.dispose()
            needLoginTask = NeedLoginBus.toObservable().subscribe {
                Timber.tag("needLoginCheck").i("onNext(), needLoginType: $it")
                // It uses NeedLoginBus.needLoginType rather than the emitted value, which is only
                // logged.
                LoginActivity.start(this, NeedLoginBus.needLoginType)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Login redirects stop while the page is in the background, and onResume subscribes again.
        needLoginTask?.dispose()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Removing the handlers stops Dart calls from reaching this activity after it is
        // destroyed.
        detachEngine()
    }

    override fun provideFlutterEngine(context: Context): FlutterEngine {
        // 註解：更換了另一個flutter引擎使用
        return engine
    }

    /**
     * Native → Flutter
     * Usage：
     *  sendMethodChannel("methodName", mapOf("key" to "value"))
     */
    fun sendMethodChannel(method: String, arguments: Map<String, Any>? = null) {
        // 註解：給Flutter發送訊息給Dart端聽
        sendMethodChannel(0, method, arguments)
    }

    /**
     * channelIndex must be a valid position in methodChannelNames, or the log line throws
     * IndexOutOfBoundsException before anything is sent. For example, with the names ["home",
     * "setting"], index 1 targets "com.zennedex.egloo/setting".
     */
    fun sendMethodChannel(channelIndex: Int = 0, method: String, arguments: Map<String, Any>? = null) {
        Timber.tag(javaClass.simpleName).i("sendMethodChannel(${methodChannelNames[channelIndex]}, method: $method, arguments: $arguments)")
        methodChannels[channelIndex].invokeMethod(method, arguments)
    }

    /**
     * Flutter → Native
     * Usage：
     *  if (call.method == "methodName") {
     *      val arguments = call.arguments<Map<String, Any>>()
     *      result.success(arguments["key"] ?: "")
     *  }
     */
    open fun handleMethodChannelCallHandler(channelIndex: Int, call: MethodCall, result: MethodChannel.Result) {
        // The base version only logs and never answers result, so subclasses override it and reply
        // for the methods they handle.
        Timber.tag(javaClass.simpleName).i("handleMethodChannelCallHandler(${methodChannelNames[channelIndex]}, method: ${call.method}, arguments: ${call.arguments})")
    }
}

/*
 * Keeps one Flutter engine group and one set of method-channel bridge objects that are shared by
 * every Flutter engine the app starts. initialize must run first to create the group.
 * createAndRunEngine starts an engine on a Dart entrypoint derived from a page name, and
 * registerWith then attaches the generated plugins and the same seven channel objects to that
 * engine. destroy unregisters those seven channels but leaves the engine group reference as it is.
 */
package com.zennedex.egloo.util

import android.content.Context
import com.zennedex.egloo.flutter.methodchannel.AccpMethodChannel
import com.zennedex.egloo.flutter.methodchannel.DirectMethodChannel
import com.zennedex.egloo.flutter.methodchannel.EglooInfoMethodChannel
import com.zennedex.egloo.flutter.methodchannel.PreferenceMethodChannel
import com.zennedex.egloo.flutter.methodchannel.SvcpMethodChannel
import com.zennedex.egloo.flutter.methodchannel.TuyaCloudMethodChannel
import com.zennedex.egloo.flutter.methodchannel.TuyaSdkMethodChannel
import io.flutter.FlutterInjector
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineGroup
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugins.GeneratedPluginRegistrant
import timber.log.Timber

object FlutterEngineManager {

    /**
     * Null until initialize runs.
     */
    private var engines: FlutterEngineGroup? = null

    /**
     * Each channel object is created once with this singleton and handed to every engine passed to
     * registerWith.
     */
    private val eglooInfoMethodChannel = EglooInfoMethodChannel()
    private val tuyaSdkMethodChannel = TuyaSdkMethodChannel()
    private val tuyaCloudMethodChannel = TuyaCloudMethodChannel()
    private val svcpMethodChannel = SvcpMethodChannel()
    private val accpMethodChannel = AccpMethodChannel()
    private val directMethodChannel = DirectMethodChannel()
    private val prefMethodChannel = PreferenceMethodChannel()

    fun initialize(context: Context) {
        Timber.d("initialize")
        // Calling initialize again replaces the previous group.
        engines = FlutterEngineGroup(context)
    }

    fun destroy() {
        Timber.d("destroy")

        // Channels are unregistered in the same order registerWith registers them.
        svcpMethodChannel.unregister()
        accpMethodChannel.unregister()
        eglooInfoMethodChannel.unregister()
        tuyaSdkMethodChannel.unregister()
        tuyaCloudMethodChannel.unregister()
        directMethodChannel.unregister()
        prefMethodChannel.unregister()
    }

    fun createAndRunEngine(context: Context, pageName: String) : FlutterEngine {
        // For example, a pageName of "CameraSettings" gives the entrypoint "cameraSettings"; an
        // empty pageName makes substring(0, 1) throw StringIndexOutOfBoundsException.
        val bundlePath = FlutterInjector.instance().flutterLoader()
            .findAppBundlePath()

        // Dart entrypoint name: page name with its first letter lowercased
        val entrypoint = DartExecutor.DartEntrypoint(bundlePath, "${pageName.substring(0, 1).lowercase()}${pageName.substring(1)}")
        // The engine is built from the context alone, not from the engine group, and starts
        // running the entrypoint at once; channels still have to be attached with registerWith.
        val newEngine = FlutterEngine(context)
        newEngine.dartExecutor.executeDartEntrypoint(entrypoint)
        return newEngine
    }

    /**
     * 브릿지 채널 등록
     */
    fun registerWith(engine: FlutterEngine) {

        // Generated plugins are registered first, then the app's own channels.
        GeneratedPluginRegistrant.registerWith(engine)

        svcpMethodChannel.register(engine)
        accpMethodChannel.register(engine)
        eglooInfoMethodChannel.register(engine)
        tuyaSdkMethodChannel.register(engine)
        tuyaCloudMethodChannel.register(engine)
        directMethodChannel.register(engine)
        prefMethodChannel.register(engine)
    }
}

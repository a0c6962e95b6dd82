/*
 * A base activity that can run a Flutter engine under the page name and opens one MethodChannel
 * per name from getMethodChannelNames. Incoming Dart calls go to handleMethodChannelCallHandler
 * with the channel's index, and sendMethodChannel sends calls back by the same index. On resume it
 * stops both floating live services and, when login is required, listens on NeedLoginBus to open
 * LoginActivity until the next pause. It also wraps runtime permission requests around a launcher
 * registered in onCreate, and sets window flags and toolbar defaults.
 */
package com.zennedex.egloo.page.base

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.WindowManager

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.zennedex.egloo.R
import com.zennedex.egloo.core.bus.NeedLoginBus
import com.zennedex.egloo.page.login.LoginActivity
import com.zennedex.egloo.revision.device.viewer.floating.FloatingLiveService
import com.zennedex.egloo.revision.tuya.device.viewer.floating.TuyaFloatingLiveService
import com.zennedex.egloo.util.FlutterEngineManager

import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.reactivex.disposables.Disposable

import timber.log.Timber

abstract class BaseActivity(
    private val useFlutterEngine: Boolean,
    private val needLogin: Boolean = true
) : BaseLifecycleLoggingActivity() {

    /**
     * Each channel is named "com.zennedex.egloo/<name>". A channelIndex anywhere in this class is a
     * position in methodChannelNames.
     */
    private val methodChannels: List<MethodChannel> by lazy {
        // Built on first access, which also forces engine creation; its order follows
        // methodChannelNames, so index i always belongs to the i-th name.
        methodChannelNames.map {
            MethodChannel(engine.dartExecutor.binaryMessenger, "com.zennedex.egloo/$it")
        }
    }

    /**
     * Live only between onResume and onPause.
     */
    private var needLoginTask: Disposable? = null

    abstract fun getPageName(): String
    abstract fun getMethodChannelNames(): List<String>
    /**
     * These getters call the abstract methods on every read, while the engine and the channels
     * capture the values once, so subclasses need to return the same values each time.
     */
    val pageName: String @JvmName("pageName") get() = getPageName()
    val methodChannelNames: List<String> @JvmName("methodChannelNames") get() = getMethodChannelNames()

    /**
     * Created and run on first access with pageName passed in; detachEngine later removes pageName
     * from FlutterEngineCache.
     */
    val engine: FlutterEngine by lazy { FlutterEngineManager.createAndRunEngine(this, pageName) }

    private fun attachEngine() {
        FlutterEngineManager.registerWith(engine)

        // Each handler captures its own index, which lets a subclass tell channels apart.
        methodChannels.forEachIndexed { index, methodChannel ->
            methodChannel.setMethodCallHandler { call, result ->
                handleMethodChannelCallHandler(index, call, result)
            }
        }
    }

    private fun detachEngine() {
        FlutterEngineCache.getInstance().remove(pageName)

        // With the handlers cleared, Dart calls no longer reach this destroyed activity.
        methodChannels.forEach {
            it.setMethodCallHandler(null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (useFlutterEngine) {
            attachEngine()
        }

        // ActivityResult launchers must be registered before the activity starts, and
        // checkPermission depends on this lateinit being set here.
        requestPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            requestPermissionLauncherAction?.invoke(isGranted)
        }
    }

    override fun onResume() {
        // Any floating live view from either service is stopped whenever an activity of this type
        // comes to the foreground.
        FloatingLiveService.stop(this)
        TuyaFloatingLiveService.stop(this)
        super.onResume()

        if (needLogin) {
            // Any earlier subscription is dropped first, so at most one is live at a time.
            needLoginTask?.dispose()
            needLoginTask = NeedLoginBus.toObservable().subscribe {
                Timber.tag("needLoginCheck").i("onNext(), needLoginType: $it")
                LoginActivity.start(this, NeedLoginBus.needLoginType)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Only a resumed activity reacts to login-bus events.
        needLoginTask?.dispose()
    }

    override fun onDestroy() {
        super.onDestroy()

        if (useFlutterEngine) {
            detachEngine()
        }
    }

    /**
     * This overload always sends on channel 0; a Map argument in the overloads below resolves to
     * the more specific Map version.
     */
    fun sendMethodChannel(method: String, arguments: Map<String, Any>? = null) {
        sendMethodChannel(0, method, arguments)
    }

    fun sendMethodChannel(channelIndex: Int = 0, method: String, arguments: Any? = null) {
        // An index outside methodChannelNames throws here, before anything is sent.
        Timber.tag(javaClass.simpleName).i("sendMethodChannel(${methodChannelNames[channelIndex]}, method: $method, arguments: $arguments)")
        methodChannels[channelIndex].invokeMethod(method, arguments)
    }

    fun sendMethodChannel(channelIndex: Int = 0, method: String, arguments: Map<String, Any>? = null) {
        Timber.tag(javaClass.simpleName).i("sendMethodChannel(${methodChannelNames[channelIndex]}, method: $method, arguments: $arguments)")
        methodChannels[channelIndex].invokeMethod(method, arguments)
    }

    /**
     * This only logs and never replies to result, so overriding subclasses must answer it
     * themselves.
     */
    open fun handleMethodChannelCallHandler(channelIndex: Int, call: MethodCall, result: MethodChannel.Result) {
        Timber.tag(javaClass.simpleName).i("handleMethodChannelCallHandler(${methodChannelNames[channelIndex]}, method: ${call.method}, arguments: ${call.arguments})")
    }

    fun enableFlagKeepScreenOn() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    fun enableFlagFullScreen() {
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    fun clearFlagFullScreen() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    private lateinit var requestPermissionLauncher: ActivityResultLauncher<String>
    private var requestPermissionLauncherAction: ((granted: Boolean) -> Unit)? = null

    /**
     * Action runs right away with true when the permission is already held, right away with false
     * when a rationale is due, and otherwise later from the launcher.
     */
    fun checkPermission(permission: String, action: (granted: Boolean) -> Unit) {
        // Runtime permissions exist only from Android 6.0 (M); below that they are treated as granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
                action.invoke(true)
            } else if (shouldShowRequestPermissionRationale(permission)) {
                // Denial is reported first; the dialog then offers the app's settings page so the
                // user can grant the permission by hand.
                action.invoke(false)

                val builder = AlertDialog.Builder(this, R.style.AppTheme_Base_Dialog_Default)

                builder.setCancelable(false)
                builder.setMessage(R.string.alert_message_no_permission)

                builder.setPositiveButton(R.string.button_setup) { dialog, which ->
                    try {
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        intent.data = Uri.parse("package:$packageName")
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION)
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        e.printStackTrace()
                        // Used when the app-details settings screen cannot be resolved; it falls
                        // back to the general list of installed apps.
                        val intent = Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION)
                        startActivity(intent)
                    }
                }
                builder.setNegativeButton(R.string.button_close) { dialog, which -> }
                builder.show()
            } else {
                // The launcher callback calls action once, with the real result.
                requestPermissionLauncherAction = action
                // Only the latest action is kept, so a second request made before the first result
                // arrives replaces the first action, which is then never called.
                requestPermissionLauncher.launch(permission)
            }
        } else {
            action.invoke(true)
        }
    }

    override fun setSupportActionBar(toolbar: Toolbar?) {
        super.setSupportActionBar(toolbar)

        // Every toolbar set here gets the back indicator and no title text.
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.new_button_titlebar_back)
    }
}

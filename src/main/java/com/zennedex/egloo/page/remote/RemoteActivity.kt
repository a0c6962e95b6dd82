/*
 * Hosts a Flutter remote-control page and answers its method-channel calls: ids and names passed
 * in the launch intent, a per-key alert preference, and whether the page runs in schedule mode
 * (request code 3000). Operator choices made in Flutter go back to the caller as an activity
 * result, and the activity then finishes. A floating live view is shown by binding
 * FloatingLiveBindingService, and its state lives in pipStatus, the bind flag and
 * checkOverlayPermission. onStop unbinds the service and stops receiving, and onStart binds it
 * again. Codes arriving on DiyReceiveBus are forwarded to Flutter only between "startRecv" and
 * "stopRecv".
 */
package com.zennedex.egloo.page.remote

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.provider.Settings
import com.zennedex.egloo.core.bus.DiyReceiveBus
import com.zennedex.egloo.core.util.SchedulersHelper
import com.zennedex.egloo.domain.repository.PreferencesRepository
import com.zennedex.egloo.flutter.utils.FlutterUtils
import com.zennedex.egloo.page.base.BaseFlutterActivity
import com.zennedex.egloo.page.devicesetup.DeviceSetupActivity
import com.zennedex.egloo.revision.device.viewer.floating.FloatingLiveBindingService
import com.zennedex.egloo.revision.device.viewer.floating.FloatingLiveBindingServiceCloseBus
import com.zennedex.egloo.revision.extensions.rxjava.doEventLogging
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import org.koin.android.ext.android.inject
import timber.log.Timber
import java.util.concurrent.TimeUnit

class RemoteActivity : BaseFlutterActivity() {

    private val pref: PreferencesRepository by inject()
    /**
     * True once Flutter has asked for the floating view. onStop leaves it unchanged, so onStart
     * can restore the view; it is cleared by "stopFloating" or by the service's close event.
     */
    private var pipStatus = false
    /**
     * Set from bindService's return value, so stopFloatingLiveBindingService unbinds even if
     * onServiceConnected has not run yet. Calling unbindService without a binding throws
     * IllegalArgumentException.
     */
    private var floatingLiveBindingServiceBind = false
    private var floatingLiveBindingServiceCloseBus: Disposable? = null
    /**
     * Passed as skipPermission from onStart. Once the overlay settings screen has been opened,
     * coming back from it does not open that screen again.
     */
    var checkOverlayPermission = false

    private var diyReceiveTask: Disposable? = null // for mqtt received

    override fun getPageName(): String {
        return "RemotePage"
    }

    override fun getMethodChannelNames(): List<String> {
        // One channel, named after the page name "RemotePage".
        return listOf(pageName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        diyReceiveTask?.dispose()
        super.onDestroy()
    }

    fun startDiyReceiveTask() {
        // Disposes any earlier subscription, so "startRecv" called twice still forwards each bus
        // event only once.
        diyReceiveTask?.dispose()
        // debounce acts on the single wrapper item that just emits, not on each bus event. flatMap
        // then passes every bus event through, and LATEST drops older events when the UI thread
        // lags.
        diyReceiveTask = Flowable.just(DiyReceiveBus.toObservable().toFlowable(BackpressureStrategy.LATEST))
            .debounce(1000, TimeUnit.MILLISECONDS)
            .flatMap { it }
            .subscribeOn(SchedulersHelper.io())
            .observeOn(SchedulersHelper.ui())
            .doEventLogging("Mqtt diy received")
            .subscribe({
                // Flutter receives a map with one key, "code", holding the bus value.
                sendMethodChannel("ir_recv", mapOf("code" to it))
            }, {
                Timber.e(it)
            })
    }

    fun stopDiyReceiveTask() {
        // The field keeps the disposed instance; a later dispose on it does nothing.
        diyReceiveTask?.dispose()
    }

    override fun onStop() {
        // Unbinds without clearing pipStatus, so onStart can bind again.
        stopFloatingLiveBindingService()
        stopDiyReceiveTask()
        super.onStop()
    }

    override fun onStart() {
        super.onStart()

        // Rebinds only if Flutter turned floating on and the page is not in schedule mode (argCode
        // 3000). After a trip to settings, checkOverlayPermission is true, so a still-missing
        // permission just sends "hidePip".
        if (pipStatus && argCode != 3000) {
            startFloatingLiveBindingService(argCamId, checkOverlayPermission)
            pipStatus = true
        }
    }

    /**
     * On API 23+ without overlay permission, it opens settings (unless skipPermission), sends
     * "hidePip" and returns without binding. Otherwise it binds with the device id and
     * ARG_SUPPORT_PT true, sends "showPip" and listens for the service's close event.
     */
    private fun startFloatingLiveBindingService(devId: Int, skipPermission: Boolean = false) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                if (!skipPermission) {
                    val intent = Intent(
                            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:$packageName")
                    )
                    // NEW_TASK is added to the settings intent before launch.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)

                    // Recorded before the user answers, so the next onStart passes skipPermission
                    // = true.
                    checkOverlayPermission = true
                }
                sendMethodChannel("hidePip")
                return
            }
        }

        val intent = Intent(this, FloatingLiveBindingService::class.java)
        intent.putExtra("ARG_DEV_ID", devId)
        intent.putExtra("ARG_SUPPORT_PT", true)
        floatingLiveBindingServiceBind = bindService(intent, floatingLiveBindingServiceConnection, Context.BIND_AUTO_CREATE)

        checkOverlayPermission = true
        sendMethodChannel("showPip")

        // Drops a previous close listener so repeated starts do not stack handlers.
        floatingLiveBindingServiceCloseBus?.dispose()
        // The close event unbinds and clears pipStatus so onStart will not rebind. The
        // subscription sets no scheduler, so it runs on the emitting thread.
        floatingLiveBindingServiceCloseBus = FloatingLiveBindingServiceCloseBus.toObservable().subscribe {
            stopFloatingLiveBindingService()
            pipStatus = false
            sendMethodChannel("hidePip")
        }

    }

    private val floatingLiveBindingServiceConnection = object : ServiceConnection{
        // The binder itself is never used; the connection only logs and keeps the bind flag.
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            Timber.i("onServiceConnected, $className")
            floatingLiveBindingServiceBind = true
        }

        // The kept flag keeps the later unbindService call correct after a disconnect.
        override fun onServiceDisconnected(className: ComponentName) {
            Timber.i("onServiceDisconnected,  $className")
            // The binding stays registered until unbindService, so the flag is kept.
        }

    }


    //停止連接的service
    private fun stopFloatingLiveBindingService() {
        // The flag is cleared before unbinding, so a second call skips unbindService.
        if (floatingLiveBindingServiceBind) {
            floatingLiveBindingServiceBind = false
            unbindService(floatingLiveBindingServiceConnection)
        }

        // Runs even when nothing was bound, because a start without permission sets no listener
        // but an earlier one may remain.
        floatingLiveBindingServiceCloseBus?.dispose()
    }

    /**
     * The base class handles the call first; every branch below then answers result, and unknown
     * methods get notImplemented.
     */
    override fun handleMethodChannelCallHandler(channelIndex: Int, call: MethodCall, result: MethodChannel.Result) {
        super.handleMethodChannelCallHandler(channelIndex, call, result)

        Timber.tag("[RemoteActivity]").d(call.method + "  " + call.argument<String>("pageName"))

        when (call.method) {
            "startFloating" -> {
                startFloatingLiveBindingService(argCamId)
                // Set even when the permission was missing, so returning from settings retries in
                // onStart.
                pipStatus = true
                FlutterUtils.success(result, true)
            }
            "stopFloating" -> {
                stopFloatingLiveBindingService()
                pipStatus = false
                sendMethodChannel("hidePip")
                FlutterUtils.success(result, false)
            }

            "getPipStatus" -> {
                FlutterUtils.success(result, pipStatus)
            }
            "getCamId" -> {
                FlutterUtils.success(result, argCamId)
            }

            "getDevId" -> {
                FlutterUtils.success(result, argDevId)
            }

            "isShowAlert" -> {
                // A missing email argument answers notImplemented. Keys never stored default to
                // true, so a map {k=false} gives false for k and true for any other key.
                call.argument<String>("email")?.let {
                    val list = pref.showRemoteAlert
                    FlutterUtils.success(result, mapOf("show_alert" to (list[it] ?: true)))
                } ?: FlutterUtils.notImplemented(result)
            }

            "neverSeeAgain" -> {
                call.argument<String>("email")?.let {
                    // Copies the stored map, changes it and assigns it back whole, so the
                    // preference setter sees the new value.
                    val list = pref.showRemoteAlert.toMutableMap()
                    list[it] = false
                    pref.showRemoteAlert = list
                    FlutterUtils.success(result)
                } ?: FlutterUtils.notImplemented(result)
            }

            "operatorList" -> {
                val intent = Intent()
                val list = arrayListOf<String>()
                // Both lists are required (!! throws if either is absent), and operatorName must
                // be at least as long as operatorId.
                val operatorId = call.argument<List<String>>("operatorId")!!
                val operatorName = call.argument<List<String>>("operatorName")!!

                for ((num, it) in operatorId.withIndex()) {
                    // Joins by index with "!_!", e.g. id "12" and name "Power" give "12!_!Power".
                    list.add("${it}!_!${operatorName[num]}")
                }

                Timber.tag("[RemoteActivity]").d("[operatorList] operatorList $list")
                intent.putExtra(ARG_SELECT_BUTTON_LIST, list)

                val remoteId = call.argument<Int>("remoteId")
                val eglooUserRemoteId = call.argument<Int>("userRemoteId")
                val isAc = call.argument<Boolean>("isAc")
                val isDiy = call.argument<Boolean>("isDiy")

                intent.putExtra(ARG_EGLOO_CAM_ID, argCamId)
                intent.putExtra(ARG_EGLOO_REMOTE_ID, remoteId)
                intent.putExtra(ARG_EGLOO_USER_REMOTE_ID, eglooUserRemoteId)
                intent.putExtra(ARG_IS_AC, isAc)
                intent.putExtra(ARG_IS_DIY, isDiy)

                // The result is set before finish so the caller of startActivityForResult receives
                // it.
                setResult(Activity.RESULT_OK, intent)
                finish()
                // finish only schedules teardown, so answering Flutter afterwards still reaches
                // the channel.
                FlutterUtils.success(result)
            }

            "tuyaOperatorList" -> {
                val intent = Intent()
                val list = arrayListOf<String>()
                val rawKeys = call.argument<List<String>>("rawKeys")!!
                val operatorName = call.argument<List<String>>("operatorName")!!
                val url = call.argument<List<String>>("url")!!

                for ((num, it) in rawKeys.withIndex()) {
                    // Three fields joined by index, e.g. "k1", "Power", "u1" give
                    // "k1!_!Power!_!u1"; operatorName and url must each be at least as long as
                    // rawKeys.
                    list.add(
                        "${it}!_!${operatorName[num]}!_!${url[num]}"
                    )
                }

                Timber.tag("[RemoteActivity]").d("[operatorList] operatorList $list")
                intent.putExtra(ARG_SELECT_BUTTON_LIST, list)
                // Unlike "operatorList", the remote id is read as a String and stored under
                // ARG_REMOTE_ID.
                intent.putExtra(ARG_REMOTE_ID, call.argument<String>("remoteId"))

                setResult(Activity.RESULT_OK, intent)
                finish()
                FlutterUtils.success(result)
            }

            "getRemoteName" -> {
                FlutterUtils.success(result, argRemoteName)
            }

            "startRecv" -> {
                startDiyReceiveTask()
                FlutterUtils.success(result)
            }

            "stopRecv" -> {
                stopDiyReceiveTask()
                FlutterUtils.success(result)
            }

            "goToPage" -> {
                val pageName = call.argument<String>("pageName")
                // Only "tuyaSetupPage" is handled; a missing devID is passed on as an empty
                // string.
                when (pageName) {
                    "tuyaSetupPage" -> {
                        DeviceSetupActivity.start(this, call.argument<String>("devID") ?: "")
                        FlutterUtils.success(result)
                    }
                    else -> result.notImplemented()
                }
            }

            "finishRemote" -> {
                finish()
                FlutterUtils.success(result)
            }
            "isSchedule" -> {
                // Schedule mode is a launch with request code 3000, which also blocks the rebind
                // in onStart.
                FlutterUtils.success(result, argCode == 3000)
            }

            "gotoYoutubeApp" -> {
                handleGotoYoutubeApp(call, result)
            }
            else -> result.notImplemented()
        }

    }

    private fun handleGotoYoutubeApp(call: MethodCall, result: MethodChannel.Result) {
        // The argument is required (!! throws if absent). setPackage limits the view intent to
        // that one app, and startActivity throws ActivityNotFoundException if it is not installed.
        val id = call.argument<String>("youtube_url")!!

        startActivity(
            Intent(Intent.ACTION_VIEW)
                .setData(Uri.parse(id))
                .setPackage("com.google.android.youtube")
        )

        FlutterUtils.success(result)
    }

    /**
     * Each value is read from the launch intent on first use; a missing extra gives "" or -1.
     */
    private val argDevId: String by lazy { intent.getStringExtra(ARG_DEV_ID) ?: "" }
    private val argCamId: Int by lazy { intent.getIntExtra(ARG_CAM_ID, -1) }
    private val argRemoteName: String by lazy { intent.getStringExtra(ARG_REMOTE_NAME) ?: "" }
    private var firstLoadDevice = true
    /**
     * Stays -1 for the two start overloads that pass no request code.
     */
    private val argCode by lazy { intent.getIntExtra(ARG_REQUEST_KEY_INFO, -1) }

    companion object {
        private const val REQUEST_FINISH_CODE = 3001
        private const val ARG_DEV_ID = "ARG_DEV_ID"
        private const val ARG_CAM_ID = "ARG_CAM_ID"
        private const val ARG_REMOTE_NAME = "ARG_REMOTE_NAME"
        private const val ARG_REQUEST_KEY_INFO = "ARG_REQUEST_KEY_INFO"
        private const val ARG_REMAIN_KEY_COUNT = "ARG_REMAIN_KEY_COUNT"
        private const val ARG_SELECT_BUTTON_LIST = "ARG_SELECT_BUTTON_LIST"
        private const val ARG_EGLOO_CAM_ID = "ARG_EGLOO_CAM_ID"
        private const val ARG_EGLOO_REMOTE_ID = "ARG_EGLOO_REMOTE_ID"
        private const val ARG_EGLOO_USER_REMOTE_ID = "ARG_EGLOO_USER_REMOTE_ID"
        private const val ARG_IS_AC = "ARG_IS_AC"
        private const val ARG_IS_DIY = "ARG_IS_DIY"
        private const val ARG_REMOTE_ID = "ARG_REMOTE_ID"

        /**
         * Opens by device id string; the next overload opens by camera id, and both disable the
         * launch animation.
         */
        fun start(context: Context, devId: String, remoteName: String) {
            context.startActivity(Intent(context, RemoteActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION).apply {
                putExtra(ARG_DEV_ID, devId)
                putExtra(ARG_REMOTE_NAME, remoteName)
            })
        }

        fun start(context: Context, camId: Int, remoteName: String) {
            context.startActivity(Intent(context, RemoteActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION).apply {
                putExtra(ARG_CAM_ID, camId)
                putExtra(ARG_REMOTE_NAME, remoteName)
            })
        }

        /**
         * context must be an Activity or the cast throws. requestCode doubles as
         * ARG_REQUEST_KEY_INFO, which becomes argCode.
         */
        fun start(context: Context, devId: String, requestCode: Int, remainCount: Int) {
            (context as Activity).startActivityForResult(
                    Intent(context, RemoteActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION).apply {
                        putExtra(ARG_DEV_ID, devId)
                        putExtra(ARG_REQUEST_KEY_INFO, requestCode)
                        putExtra(ARG_REMAIN_KEY_COUNT, remainCount)
                    }, requestCode)
        }

        fun start(context: Context, camId: Int, requestCode: Int, remainCount: Int) {
            (context as Activity).startActivityForResult(
                    Intent(context, RemoteActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION).apply {
                        putExtra(ARG_CAM_ID, camId)
                        putExtra(ARG_REQUEST_KEY_INFO, requestCode)
                        putExtra(ARG_REMAIN_KEY_COUNT, remainCount)
                    }, requestCode)
        }
    }




    //只能接收子activity回傳的資料
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Closes this page only when a child started with request code 3001 also returns result
        // code 3001.
        if (requestCode == REQUEST_FINISH_CODE && resultCode == REQUEST_FINISH_CODE) {
            finish()
        }
    }
}

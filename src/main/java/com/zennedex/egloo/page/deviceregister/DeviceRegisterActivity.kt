/*
 * Hosts the device-registration Flutter page and answers its method-channel calls with native
 * work: registration tokens, plan lookups, device registration, soft-AP Wi-Fi exchange, Tuya
 * pairing and a few window settings. Each request handler runs its use case on the io scheduler,
 * answers the Flutter Result on the UI thread, and is tracked in compositeDisposable until
 * onDestroy. Tuya pairing happens in two stages. The method call replies once the activator has
 * started, and the pairing outcome arrives later through tuyaRegActivatorSubject, which the event
 * channel set up in onCreate forwards to Dart. A successful pairing stores devId, which the later
 * rename call reads, so pairing has to succeed before a rename can target the new device.
 */
package com.zennedex.egloo.page.deviceregister

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.WindowManager

import com.zennedex.egloo.core.model.AccpRequest
import com.zennedex.egloo.core.model.SharedAuth
import com.zennedex.egloo.core.util.DateUtils
import com.zennedex.egloo.core.util.DeviceInfoUtils
import com.zennedex.egloo.core.util.SchedulersHelper
import com.zennedex.egloo.domain.repository.DirectRepository
import com.zennedex.egloo.domain.repository.PreferencesRepository
import com.zennedex.egloo.domain.usecase.device.plan.GetDevicePlanListUseCase
import com.zennedex.egloo.domain.usecase.device.reg.RegisterDeviceUseCase
import com.zennedex.egloo.domain.usecase.device.reg.token.GetDeviceRegTokenStatusUseCase
import com.zennedex.egloo.domain.usecase.device.reg.token.GetDeviceRegTokenUseCase
import com.zennedex.egloo.flutter.utils.FlutterUtils
import com.zennedex.egloo.libnetwork.svcp.SvcpRequest
import com.zennedex.egloo.page.base.BaseFlutterActivity
import com.zennedex.egloo.revision.domain.tuya.DisableTuyaDeviceOSDIfEnableUseCase
import com.zennedex.egloo.revision.domain.tuya.GetTuyaQrCodeModeActivatorUseCase
import com.zennedex.egloo.revision.domain.tuya.GetTuyaSmartModeActivatorUseCase
import com.zennedex.egloo.revision.domain.tuya.SetTuyaDeviceNameUseCase
import com.tuya.smart.sdk.api.ITuyaActivator
import com.tuya.smart.sdk.api.ITuyaCameraDevActivator
import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener
import com.tuya.smart.sdk.api.ITuyaSmartCameraActivatorListener
import com.tuya.smart.sdk.bean.DeviceBean

import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

import org.json.JSONObject
import org.koin.android.ext.android.inject

import timber.log.Timber

class DeviceRegisterActivity : BaseFlutterActivity() {

    companion object {
        /**
         * With FLAG_ACTIVITY_CLEAR_TOP, an instance already in the task is brought forward and the
         * activities above it are closed; FLAG_ACTIVITY_NO_ANIMATION suppresses the transition.
         */
        fun start(context: Context) {
            val intent = Intent(context, DeviceRegisterActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            }
            context.startActivity(intent)
        }
    }

    /**
     * This is kept outside compositeDisposable, so its event stream outlives the page's
     * requests. It is released only in onCancel.
     */
    private var tuyaRegActivatorDisposable: Disposable? = null
    /**
     * Kept so that QR-mode pairing can be stopped from onPause or when Dart cancels its event
     * stream; it is assigned in handleGetQrString.
     */
    private var qrCodeModeActivator: ITuyaCameraDevActivator? = null
    /**
     * Same role for smart-mode pairing; it is assigned in handleStartSmartMode.
     */
    private var smartModeActivator: ITuyaActivator? = null
    private val compositeDisposable = CompositeDisposable()

    /**
     * Dart must open an EventChannel with exactly this name to receive pairing outcomes.
     */
    private val tuyaRegActivatorEventChannelName =
        "com.zennedex.egloo/DeviceRegisterPage_tuyaRegActivator"

    /**
     * Carries pairing outcomes: true when activation returns a device with an id, false on an
     * error or when the device or its id is null. A PublishSubject keeps nothing, so outcomes
     * emitted while no Dart listener is subscribed are dropped.
     */
    private val tuyaRegActivatorSubject: PublishSubject<Boolean> = PublishSubject.create()

    private val pref: PreferencesRepository by inject()
    private val direct: DirectRepository by inject()
    private val getDeviceRegTokenUseCase: GetDeviceRegTokenUseCase by inject()
    private val getDeviceRegTokenStatusUseCase: GetDeviceRegTokenStatusUseCase by inject()
    private val getDevicePlanListUseCase: GetDevicePlanListUseCase by inject()
    private val registerDevicePlanListUseCase: RegisterDeviceUseCase by inject()
    private val getTuyaQrCodeModeActivatorUseCase: GetTuyaQrCodeModeActivatorUseCase by inject()
    private val getTuyaSmartModeActivatorUseCase: GetTuyaSmartModeActivatorUseCase by inject()
    private val disableDeviceOSDIfEnableUseCase: DisableTuyaDeviceOSDIfEnableUseCase by inject()
    private val setTuyaDeviceNameUseCase: SetTuyaDeviceNameUseCase by inject()

    override fun getPageName() = "DeviceRegisterPage"

    override fun getMethodChannelNames(): List<String> = listOf(pageName)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered once per activity creation. onListen subscribes to the subject, and onCancel
        // tears down both activators and that subscription.
        EventChannel(
            engine.dartExecutor,
            tuyaRegActivatorEventChannelName
        ).setStreamHandler(object : EventChannel.StreamHandler {
            override fun onListen(arguments: Any?, events: EventChannel.EventSink?) {
                tuyaRegActivatorDisposable = tuyaRegActivatorSubject.subscribe({
                    Timber.i("onNext tuyaRegActivator, $it")

                    // Each event is sent as a JSON string; a successful pairing, for example,
                    // sends result true together with the current millis from DateUtils as time.
                    val result = JSONObject().apply {
                        put("result", it)
                        put("time", DateUtils.curMillis())
                    }

                    events?.success(result.toString())
                }, {
                    Timber.i("onError tuyaRegActivator")
                    Timber.e(it)

                    // Stream errors reach Dart with code "-1" and the throwable's message.
                    events?.error("-1", it.message, null)
                }, {
                    Timber.i("onComplete tuyaRegActivator")
                })
            }

            override fun onCancel(arguments: Any?) {
                // Whichever activator was started is stopped and released, because Dart no longer
                // listens for its outcome.
                qrCodeModeActivator?.let {
                    it.stop()
                    it.onDestroy()
                }
                smartModeActivator?.let {
                    it.stop()
                    it.onDestroy()
                }
                // Nulled after disposal so that a later onListen starts from a fresh subscription.
                tuyaRegActivatorDisposable?.dispose()
                tuyaRegActivatorDisposable = null
            }
        })
    }

    /**
     * Pending requests are kept while the page is in the background, so each still answers its
     * MethodChannel.Result; they are disposed at onDestroy.
     */
    override fun onPause() {
        super.onPause()
        // Pairing is stopped whenever the page leaves the foreground; the activator references
        // themselves are kept, not nulled.
        qrCodeModeActivator?.let {
            it.stop()
            it.onDestroy()
        }
        smartModeActivator?.let {
            it.stop()
            it.onDestroy()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing cancels every request still in flight, and their Flutter Results are then
        // never answered.
        compositeDisposable.dispose()
    }

    override fun handleMethodChannelCallHandler(
        channelIndex: Int,
        call: MethodCall,
        result: MethodChannel.Result
    ) {
        super.handleMethodChannelCallHandler(channelIndex, call, result)

        // Dispatches by method name, and unknown names get notImplemented. Handlers that read
        // arguments with !! throw a NullPointerException when Dart omits that argument, before any
        // reply is sent.
        when (call.method) {
            "getUserDatabase" -> {
                // Answered synchronously from stored preferences, with no background work.
                FlutterUtils.success(result, mapOf(
                    "vendor" to pref.accpVendor,
                    "email" to pref.loginEmail
                ))
            }
            "turnOnBluetooth" -> {
                handleTurnOnBluetooth(result)
            }
            "getDoorbellRegToken" -> {
                handleGetRegToken(result, isDoorbell = true)
            }
            "getCameraRegToken" -> {
                handleGetRegToken(result, isDoorbell = false)
            }
            "postCameraRegToken" -> {
                handlePostRegTokenStatus(call, result)
            }
            "getDevicePlanList" -> {
                handleGetDevicePlanList(call, result)
            }
            "registerDevice" -> {
                handleRegisterDevice(call, result)
            }
            "getSoftApWifiList" -> {
                handleGetSoftApWifiList(result)
            }
            "startSmartMode" -> {
                handleStartSmartMode(call, result)
            }
            "getQrString" -> {
                handleGetQrString(call, result)
            }
            "softApRegister" -> {
                handleSoftApRegister(call, result)
            }
            "gotoYoutubeApp" -> {
                handleGotoYoutubeApp(call, result)
            }
            "keepScreenOn" -> {
                window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                FlutterUtils.success(result)
            }
            "keepScreenOff" -> {
                window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                FlutterUtils.success(result)
            }
            "setBrightnessMax" -> {
                // 1f is passed for the maximum and -1f for the system setting; DeviceInfoUtils
                // applies either value to this window.
                DeviceInfoUtils.Setting.setBrightness(window, 1f)

                FlutterUtils.success(result)
            }
            "setBrightnessSystem" -> {
                DeviceInfoUtils.Setting.setBrightness(window, -1f)

                FlutterUtils.success(result)
            }
            "updateTuyaDeviceName" -> {
                handleUpdateTuyaDeviceName(call, result)
            }
            else -> FlutterUtils.notImplemented(result)
        }
    }

    /**
     * Doorbell and camera tokens share this handler and differ only in the flag passed on. Flutter
     * receives just the token field. subscribeOn moves the use case off the main thread, and
     * observeOn brings the reply back to the UI thread, where the Result is answered.
     */
    private fun handleGetRegToken(result: MethodChannel.Result, isDoorbell: Boolean = false) {
        val disposable = getDeviceRegTokenUseCase.invoke(isDoorbell)
            .observeOn(SchedulersHelper.ui())
            .subscribeOn(SchedulersHelper.io())
            .subscribe({
                FlutterUtils.success(result, it.token)
            }, {
                Timber.e(it)

                FlutterUtils.error(result, it)
            })

        disposable.addTo(compositeDisposable)
    }

    private fun handlePostRegTokenStatus(call: MethodCall, result: MethodChannel.Result) {
        // reg_token is a required argument.
        val regTokenStatus = AccpRequest.RegTokenStatus(call.argument<String>("reg_token")!!)
        val disposable = getDeviceRegTokenStatusUseCase.invoke(regTokenStatus)
            .observeOn(SchedulersHelper.ui())
            .subscribeOn(SchedulersHelper.io())
            .subscribe({
                FlutterUtils.success(result, mapOf(
                    "cam_id" to it.camId,
                    "status" to it.status
                ))
            }, {
                Timber.e(it)

                // On failure, Dart gets {"status":"skip"} as a success instead of an error, so it
                // always receives a status string.
                FlutterUtils.success(result, mapOf("status" to "skip"))
            })

        disposable.addTo(compositeDisposable)
    }

    private fun handleGetDevicePlanList(call: MethodCall, result: MethodChannel.Result) {
        // Plans are looked up for cam_id with OWNER access.
        val disposable = getDevicePlanListUseCase.invoke(
            call.argument<Int>("cam_id")!!,
            SharedAuth.OWNER
        )
            .observeOn(SchedulersHelper.ui())
            .subscribeOn(SchedulersHelper.io())
            .subscribe({
                // The current plan, if there is one, goes first, followed by the offered plans.
                // For example, a current plan plus two offers gives three maps, and only the first
                // has end_date.
                val planList = mutableListOf<Map<String, Any?>>()
                if (it.first != null) {
                    val currentPlan = it.first!!
                    planList.add(
                        mapOf(
                            "type" to currentPlan.type,
                            "record_day" to currentPlan.recordDay,
                            "service_period" to currentPlan.servicePeriod,
                            "end_date" to currentPlan.endDate,
                            "plan_id" to currentPlan.planId
                        )
                    )
                }

                it.second.forEach { plan ->
                    planList.add(
                        mapOf(
                            "type" to plan.type,
                            "record_day" to plan.recordDay,
                            "service_period" to plan.servicePeriod,
                            "plan_id" to plan.planId
                        )
                    )
                }

                FlutterUtils.success(result, planList)
            }, {
                Timber.e(it)

                FlutterUtils.error(result, it)
            })

        disposable.addTo(compositeDisposable)
    }

    private fun handleRegisterDevice(call: MethodCall, result: MethodChannel.Result) {
        // cam_id, name and is_doorbell are required; plan_id may be absent.
        val camId = call.argument<Int>("cam_id")!!
        val planId = call.argument<Int?>("plan_id")
        val nickName = call.argument<String>("name")!!
        val isDoorbell = call.argument<Boolean>("is_doorbell")!!

        // Cloud recording when a plan is given or the device is a doorbell, peer-to-peer otherwise
        val contract = if (planId != null || isDoorbell) {
            SvcpRequest.Camera(nickName, svcType = "cloud")
        } else {
            SvcpRequest.Camera(nickName, svcType = "p2p")
        }

        val disposable =
            registerDevicePlanListUseCase.invoke(camId, contract, planId)
                .observeOn(SchedulersHelper.ui())
                .subscribeOn(SchedulersHelper.io())
                .subscribe({
                    FlutterUtils.success(result)
                }, {
                    Timber.e(it)

                    FlutterUtils.error(result, it)
                })
        disposable.addTo(compositeDisposable)
    }

    private fun handleGetSoftApWifiList(result: MethodChannel.Result) {
        // The device's Wi-Fi list is read through DirectRepository, and only the ssid and rssi of
        // each entry are returned to Dart.
        val disposable = direct.readWifiList()
            .observeOn(SchedulersHelper.ui())
            .subscribeOn(SchedulersHelper.io())
            .subscribe({
                val wifiList = it.map { info ->
                    mapOf(
                        "ssid" to info.ssid,
                        "rssi" to info.rssi,
                    )
                }

                FlutterUtils.success(result, wifiList)
            }, {
                Timber.e(it)

                FlutterUtils.error(result, it)
            })

        disposable.addTo(compositeDisposable)
    }

    private fun handleSoftApRegister(call: MethodCall, result: MethodChannel.Result) {
        // The uri argument is written to the device. ignoreElement drops the write's value so only
        // completion or failure matters, and a failure is logged while Dart still gets success.
        val disposable = direct.writeRegisterInfo(call.argument<String>("uri")!!)
            .ignoreElement()
            .observeOn(SchedulersHelper.ui())
            .subscribeOn(SchedulersHelper.io())
            .subscribe({
                FlutterUtils.success(result)
            }, {
                Timber.e(it)

                FlutterUtils.success(result)
            })

        disposable.addTo(compositeDisposable)
    }

    private fun handleGotoYoutubeApp(call: MethodCall, result: MethodChannel.Result) {
        // setPackage limits the VIEW intent to the YouTube app, so the URL is not offered to other
        // handlers. The reply is sent right after the launch.
        val youtubeUrl = call.argument<String>("youtube_url")!!

        startActivity(
            Intent(Intent.ACTION_VIEW)
                .setData(Uri.parse(youtubeUrl))
                .setPackage("com.google.android.youtube")
        )

        FlutterUtils.success(result)
    }

    /**
     * Holds the id from the most recent successful Tuya activation in either mode.
     * handleUpdateTuyaDeviceName reads it, so a rename only targets a new device after a pairing
     * has succeeded.
     */
    var devId = ""

    /**
     * QR-mode pairing: a missing password becomes an empty string. The listener's callbacks feed
     * tuyaRegActivatorSubject, and onQRCodeSuccess does nothing here because the reply value comes
     * from the use case's pair instead.
     */
    private fun handleGetQrString(call: MethodCall, result: MethodChannel.Result) {
        val disposable = getTuyaQrCodeModeActivatorUseCase.invoke(
            call.argument<String>("ssid")!!,
            call.argument<String>("password") ?: "",
            object : ITuyaSmartCameraActivatorListener {
                override fun onQRCodeSuccess(qrcodeUrl: String?) {
                }

                override fun onError(errorCode: String?, errorMsg: String?) {
                    tuyaRegActivatorSubject.onNext(false)
                }

                override fun onActiveSuccess(devResp: DeviceBean?) {
                    // Only a non-null devId counts as success. It is stored before true is
                    // emitted, so a listener that reacts to true can already rename the device.
                    devResp?.devId?.let { devId ->
                        this@DeviceRegisterActivity.devId = devId

                        tuyaRegActivatorSubject.onNext(true)
                    } ?: tuyaRegActivatorSubject.onNext(false)
                }
            })
            .doOnSuccess {
                // doOnSuccess runs on the io thread before the switch to the UI thread, so the
                // activator is recorded before start() is called.
                qrCodeModeActivator = it.first
            }
            .subscribeOn(SchedulersHelper.io())
            .observeOn(SchedulersHelper.ui())
            .subscribe({
                // Started on the UI thread. The reply carries the pair's second value, and the
                // pairing outcome arrives later on the event channel.
                it.first.start()

                FlutterUtils.success(result, it.second)
            }, {
                Timber.e(it)

                FlutterUtils.error(result, it)
            })

        disposable.addTo(compositeDisposable)
    }

    private fun handleStartSmartMode(call: MethodCall, result: MethodChannel.Result) {
        // Smart-mode pairing follows the same flow as QR mode, but the reply carries no value and
        // onStep only logs progress.
        val disposable = getTuyaSmartModeActivatorUseCase.invoke(
            call.argument<String>("ssid")!!,
            call.argument<String>("password") ?: "",
            object : ITuyaSmartActivatorListener {
                override fun onError(errorCode: String?, errorMsg: String?) {
                    tuyaRegActivatorSubject.onNext(false)
                }

                override fun onActiveSuccess(devResp: DeviceBean?) {
                    devResp?.devId?.let { devId ->
                        this@DeviceRegisterActivity.devId = devId

                        tuyaRegActivatorSubject.onNext(true)
                    } ?: tuyaRegActivatorSubject.onNext(false)
                }

                override fun onStep(step: String?, data: Any?) {
                    Timber.i("----$step, $data")
                }
            })
            .doOnSuccess {
                // Recorded on the io thread before start(), so that onPause or onCancel can stop
                // this activator.
                this.smartModeActivator = it
            }
            .subscribeOn(SchedulersHelper.io())
            .observeOn(SchedulersHelper.ui())
            .subscribe({
                // The activator is started on the UI thread, and the method reply only confirms
                // the start; the outcome comes through the event channel.
                it!!.start()

                FlutterUtils.success(result)
            }, {
                Timber.e(it)

                FlutterUtils.error(result, it)
            })

        disposable.addTo(compositeDisposable)
    }

    private fun handleUpdateTuyaDeviceName(call: MethodCall, result: MethodChannel.Result) {
        val name = call.argument<String>("name")!!
        // Starting from Single.just(Unit) delays both use-case calls until subscription on the io
        // thread, so devId is read then. OSD is disabled before the rename, and if that step fails
        // the rename is skipped and the error goes to Dart.
        val disposable = Single.just(Unit)
            .flatMap {
                disableDeviceOSDIfEnableUseCase.invoke(devId)
            }
            .flatMap {
                setTuyaDeviceNameUseCase.invoke(devId, name)
            }
            .subscribeOn(SchedulersHelper.io())
            .observeOn(SchedulersHelper.ui())
            .subscribe({
                FlutterUtils.success(result)
            }, {
                Timber.e(it)

                FlutterUtils.error(result, it)
            })

        disposable.addTo(compositeDisposable)
    }

    private fun handleTurnOnBluetooth(result: MethodChannel.Result) {
        // Request code 1 is used. The reply is sent right after the system prompt opens, so it
        // does not tell Dart whether the user actually turned Bluetooth on.
        startActivityForResult(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 1)

        FlutterUtils.success(result)
    }
}

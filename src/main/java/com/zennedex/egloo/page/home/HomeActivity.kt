/*
 * Hosts the Flutter home page and connects it to native screens and device data. When Dart listens
 * on the device-load event channel, the activity streams JSON strings: cached last-loaded devices
 * first, then fresh camera and Tuya lists. If the app was launched with start data, it instead
 * opens the requested screen, and it falls back to that stream only when opening the screen fails.
 * A second event channel sends Dart a bare signal whenever devices change or time passes, so the
 * page can reload. Method calls on the page's channel read preferences, open native pages, log out
 * or exit, and the shared firstLoadDevice flag decides whether the next camera fetch is forced to
 * refresh.
 */
package com.zennedex.egloo.page.home

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Process
import com.kakao.plusfriend.PlusFriendService
import com.kakao.util.exception.KakaoException
import com.zennedex.egloo.Params
import com.zennedex.egloo.activity.CameraShareActivity
import com.zennedex.egloo.activity.EmergencyCallActivity
import com.zennedex.egloo.activity.ModifyUserInfoActivity
import com.zennedex.egloo.activity.NoticeActivity
import com.zennedex.egloo.activity.SecuritySetupActivity
import com.zennedex.egloo.core.bus.DeviceUpdateBus
import com.zennedex.egloo.core.model.Device
import com.zennedex.egloo.core.model.DeviceListSortType
import com.zennedex.egloo.core.model.SharedAuth
import com.zennedex.egloo.core.util.DateUtils
import com.zennedex.egloo.core.util.SchedulersHelper.io
import com.zennedex.egloo.core.util.SchedulersHelper.ui
import com.zennedex.egloo.data.cache.CacheData
import com.zennedex.egloo.domain.data.TuyaDevice
import com.zennedex.egloo.domain.database.device.data.LastLoadedDevice
import com.zennedex.egloo.domain.old.LocalData
import com.zennedex.egloo.domain.repository.PreferencesRepository
import com.zennedex.egloo.domain.usecase.GetDevicesUseCase
import com.zennedex.egloo.domain.usecase.GetLastLoadedDeviceUseCase
import com.zennedex.egloo.domain.usecase.GetTuyaDevicesUseCase
import com.zennedex.egloo.domain.usecase.SetLastLoadedDeviceUseCase
import com.zennedex.egloo.domain.usecase.user.LogoutUseCase
import com.zennedex.egloo.flutter.service.EglooServiceBinder
import com.zennedex.egloo.flutter.utils.FlutterUtils
import com.zennedex.egloo.libnetwork.accp.data.FaqType
import com.zennedex.egloo.model.AppStartData
import com.zennedex.egloo.page.aboutapp.AboutAppActivity
import com.zennedex.egloo.page.appsetup.AppSetupActivity
import com.zennedex.egloo.page.base.BaseFlutterActivity
import com.zennedex.egloo.page.ch1.Ch1Activity
import com.zennedex.egloo.page.ch1.tuya.live.Ch1TuyaLiveActivity
import com.zennedex.egloo.page.deviceregister.DeviceRegisterActivity
import com.zennedex.egloo.page.devicesetup.DeviceSetupActivity
import com.zennedex.egloo.page.firmware.FirmwareUpgradeActivity
import com.zennedex.egloo.page.login.LoginActivity
import com.zennedex.egloo.page.remote.RemoteActivity
import com.zennedex.egloo.page.room.RoomActivity
import com.zennedex.egloo.page.resetevent.ResetEventActivity
import com.zennedex.egloo.revision.app.security.AppSecurityAllowSubActivity
import com.zennedex.egloo.revision.extensions.rxjava.doEventLogging
import com.zennedex.egloo.revision.faq.detail.FaqDetailActivity
import com.zennedex.egloo.revision.fourchannel.FourChannelActivity
import com.zennedex.egloo.service.DoorbellExhibitionPushService
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.json.JSONObject
import org.koin.android.ext.android.inject
import timber.log.Timber

class HomeActivity : BaseFlutterActivity() {
    companion object {
        /**
         * Opens the home page without a transition animation. newTask is required when context is
         * not an Activity. clearTop reuses an existing HomeActivity in the task by finishing the
         * activities above it.
         */
        fun start(context: Context, newTask: Boolean = false, clearTop: Boolean = false) {
            val intent = Intent(context, HomeActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            if (newTask) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            if (clearTop) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Registers exactly one method channel, named after getPageName(), so every call handled below
     * arrives on that "HomePage" channel.
     */
    override fun getMethodChannelNames(): List<String> {
        return listOf(getPageName())
    }

    //region usecase
    val getLastLoadedDevicesUseCase: GetLastLoadedDeviceUseCase by inject()
    val setLastLoadedDeviceUseCase: SetLastLoadedDeviceUseCase by inject()
    val getDevicesUseCase: GetDevicesUseCase by inject()
    val getTuyaDevicesUseCase: GetTuyaDevicesUseCase by inject()
    val logoutUseCase: LogoutUseCase by inject()
    val pref: PreferencesRepository by inject()
    //endregion

    private val compositeDisposable = CompositeDisposable()
    /**
     * These names are the contract with the Dart side: an EventChannel only connects when both
     * ends use the same string.
     */
    private val deviceLoadEventChannelName = "com.zennedex.egloo/HomePage_deviceLoad"
    private val deviceUpdateEventChannelName = "com.zennedex.egloo/HomePage_deviceUpdate"

    /**
     * Set by each onListen on the device-load channel. Cleared by onCancel and onDestroy.
     */
    internal var loadDataDisposable: Disposable? = null

    /**
     * Pending work such as an in-flight logout keeps running in the background, so its reply is
     * still sent; the subscriptions are disposed at onDestroy.
     */
    override fun onPause() {
        super.onPause()
    }

    //region flutter service binder
    private val eglooServiceBinder: EglooServiceBinder by lazy {
        EglooServiceBinder(engine)
    }
    //endregion

    private var updateDeviceTask: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bound before the event channels are registered and unbound in onDestroy, so the binder
        // lives exactly as long as the activity.
        eglooServiceBinder.bind()
        EventChannel(engine.dartExecutor, deviceLoadEventChannelName).setStreamHandler(object : EventChannel.StreamHandler {
            override fun onListen(arguments: Any?, events: EventChannel.EventSink?) {
                // Dart may pass true to mark a user-triggered reload. Any other argument,
                // including null or a non-Boolean, reads as false and leaves the flag unchanged.
                if (arguments as? Boolean ?: false) {
                    Timber.i("[HomeActivity][EventChannel.StreamHandler] userAction")
                    firstLoadDevice = true
                }

                // concat waits for the cached list to finish before subscribing to the merge, so
                // Dart always sees the "Loading" event first. The Egloo and Tuya events then
                // arrive in whichever order their fetches complete. loadEglooDevice() is called
                // here, so its forceRefresh value is read now, when this Flowable is built, not
                // when it is subscribed.
                val flowbleForNormal = Flowable.concat(
                    loadLastLoadedDevice().subscribeOn(io()),
                    Flowable.merge(
                        loadEglooDevice().subscribeOn(io()),
                        loadTuyaDevice().subscribeOn(io())
                    ))

                // The start data is read and cleared in one step, so it is consumed once. A later
                // listen, such as a reload, takes the normal path.
                val appStartData = CacheData.getApp().appStartData
                CacheData.getApp().appStartData = null

                if (appStartData != null) {
                    Timber.i("[HomeActivity][EventChannel.StreamHandler] exist start data")
                    val deviceId = appStartData.devId
                    // A non-null devId means the launch targets a Tuya device. Otherwise the
                    // camera fields (camId, camMac, actionType) drive the choice.
                    if (deviceId != null) {
                        Timber.i("[HomeActivity][EventChannel.StreamHandler] tuya")
                        loadDataDisposable = Flowable.just(Unit)
                            .flatMap {
                                getTuyaDevicesUseCase()
                                    .toFlowable()
                                    .observeOn(ui())
                                    .map {
                                        // If no Tuya device has this id, !! throws.
                                        // onErrorResumeNext then switches to the normal device
                                        // stream, so a stale start id still shows the device list.
                                        val tuyaDevice = it.find { it.id == deviceId }!!
                                        Ch1TuyaLiveActivity.start(this@HomeActivity, tuyaDevice.id)
                                    }
                            }
                            .onErrorResumeNext(Function { t: Throwable ->
                                Timber.i("[HomeActivity][EventChannel.StreamHandler] tuya failed")
                                Timber.e(t)
                                // Reached on any failure in the direct-open path, such as a fetch
                                // error or a device not found. From here Dart receives the same
                                // events as in the normal path.
                                flowbleForNormal
                                    .observeOn(ui())
                                    .map {
                                        // success() returns Unit, so the outer onNext below
                                        // receives nothing useful and stays empty.
                                        events?.success(it)
                                    }
                            })
                            .subscribeOn(io())
                            .observeOn(ui())
                            .subscribe({
                            }, {
                                Timber.i("onError loadDevice")
                                Timber.e(it)
                                // Errors from the fallback stream also reach Dart, always with
                                // code "-1" and the throwable's message.
                                events?.error("-1", it.message, null)
                            }, {
                                Timber.i("onComplete loadDevice")
                            })

                    } else {
                        Timber.i("[HomeActivity][EventChannel.StreamHandler] egloo")
                        loadDataDisposable = Flowable.just(Unit)
                            .flatMap {
                                // These fields are read inside flatMap, so they are taken when the
                                // stream is subscribed on the io scheduler.
                                val eglooDeviceSelectedCamId = appStartData.camId
                                val startActionType = appStartData.actionType
                                val requestRegisterMessage = appStartData.message
                                val requestRegisterDeviceId = appStartData.targetDevId

                                // Here firstLoadDevice is read lazily inside flatMap. The flag is
                                // cleared only after the device list arrives, so a failed fetch
                                // leaves the next attempt still forced.
                                getDevicesUseCase(
                                    forceRefresh = firstLoadDevice
                                )
                                    .map {
                                        firstLoadDevice = false
                                        it
                                    }
                                    .observeOn(ui())
                                    .map {
                                        // Each action finds its device in the fetched list and
                                        // opens one screen. A device that is not found, or an
                                        // unknown action type, throws, and the error is turned
                                        // into the fallback device stream below.
                                        when (startActionType) {
                                            AppStartData.START_ACTION_TYPE.GO_LIVE -> {
                                                val eglooDevice = it.find { it.camId == eglooDeviceSelectedCamId }!!
                                                Ch1Activity.start(this@HomeActivity, eglooDevice.camId)
                                            }
                                            AppStartData.START_ACTION_TYPE.GO_LIVE_BY_MAC -> {
                                                // Matches the MAC case-insensitively, so "AA:BB" and
                                                // "aa:bb" find the same camera.
                                                val eglooDevice = it.find { it.mac.equals(appStartData.camMac, true) }!!
                                                Ch1Activity.start(this@HomeActivity, eglooDevice.camId)
                                            }
                                            AppStartData.START_ACTION_TYPE.GO_SETUP_SDCARD -> {
                                                val eglooDevice = it.find { it.camId == eglooDeviceSelectedCamId }!!
                                                DeviceSetupActivity.start(this@HomeActivity, eglooDevice.camId, true)
                                            }
                                            AppStartData.START_ACTION_TYPE.RESET_DOORBELL -> {
                                                val eglooDevice = it.find { it.camId == eglooDeviceSelectedCamId }!!
                                                ResetEventActivity.start(this@HomeActivity, eglooDevice.camId, eglooDevice.name)
                                            }
                                            AppStartData.START_ACTION_TYPE.REQUEST_REGISTER_DEVICE -> {
                                                // A blank target id throws, so the user lands on the
                                                // home list instead of an empty approval screen.
                                                if (requestRegisterDeviceId.isNotBlank()) {
                                                    AppSecurityAllowSubActivity.start(
                                                        this@HomeActivity,
                                                        requestRegisterDeviceId,
                                                        requestRegisterMessage
                                                    )
                                                } else {
                                                    throw IllegalStateException()
                                                }
                                            }
                                            else -> throw IllegalStateException()
                                        }
                                    }
                            }
                            .onErrorResumeNext(Function { t: Throwable ->
                                Timber.i("[HomeActivity][EventChannel.StreamHandler] egloo failed")
                                Timber.e(t)
                                flowbleForNormal
                                    .observeOn(ui())
                                    .map {
                                        events?.success(it)
                                    }
                            })
                            .subscribeOn(io())
                            .observeOn(ui())
                            .subscribe({
                            }, {
                                Timber.i("onError loadDevice")
                                Timber.e(it)
                                events?.error("-1", it.message, null)
                            }, {
                                Timber.i("onComplete loadDevice")
                            })
                    }
                } else {
                    // Without start data, every emitted JSON string is forwarded to Dart as one
                    // event. An error in any of the three sources ends the whole stream with one
                    // error event.
                    loadDataDisposable = flowbleForNormal
                        .subscribeOn(io())
                        .observeOn(ui())
                        .subscribe({
                            Timber.i("onNext loadDevice, $it")
                            events?.success(it)
                        }, {
                            Timber.i("onError loadDevice")
                            Timber.e(it)
                            events?.error("-1", it.message, null)
                        }, {
                            Timber.i("onComplete loadDevice")
                        })
                }
            }

            override fun onCancel(arguments: Any?) {
                // Disposing stops any pending fetch or screen opening. It also stops further
                // events to a sink that Dart no longer listens to.
                loadDataDisposable?.dispose()
                loadDataDisposable = null
            }
        })

        EventChannel(engine.dartExecutor, deviceUpdateEventChannelName).setStreamHandler(object : EventChannel.StreamHandler {
            override fun onListen(arguments: Any?, events: EventChannel.EventSink?) {
                // Dart may listen again without cancelling first, so the old ticker is dropped to
                // avoid double signals.
                updateDeviceTask?.dispose()
                // Both sources are debounced together, so a signal goes out only after 1000 ms
                // with no new item. For example, three bus events 200 ms apart produce one signal
                // about 1 s after the last one. An interval tick alone yields a signal about 1 s
                // later. A bus burst that keeps items closer than 1 s delays the signal until the
                // burst ends.
                updateDeviceTask = Flowable
                    .merge(
                        DeviceUpdateBus.toObservable().toFlowable(BackpressureStrategy.LATEST),
                        Flowable.interval(10, TimeUnit.SECONDS)
                    )
                    .debounce(1000, TimeUnit.MILLISECONDS)
                    .subscribeOn(io())
                    .observeOn(ui())
                    .subscribe({
                        // The value 0 carries no data. It only tells Dart to refresh.
                        events?.success(0)
                    }, {
                        Timber.e(it)
                    })
            }

            override fun onCancel(arguments: Any?) {
                updateDeviceTask?.dispose()
                updateDeviceTask = null
            }
        })
    }

    /**
     * Both stream subscriptions are disposed before the binder is unbound and the base class is
     * torn down, so no event reaches a sink of a destroyed engine.
     */
    override fun onDestroy() {
        updateDeviceTask?.dispose()
        updateDeviceTask = null
        loadDataDisposable?.dispose()
        loadDataDisposable = null
        eglooServiceBinder.unbind()
        super.onDestroy()
        compositeDisposable.dispose()
    }

    /**
     * Starts true so the first camera fetch after launch is forced to refresh. A successful fetch
     * sets it to false. A user reload or opening device registration sets it back to true.
     */
    internal var firstLoadDevice = true

    /**
     * Emits one JSON string of the form {"type":"Loading","list":[...]} built from the locally
     * stored last-loaded devices, as a Flowable so it can lead the concat.
     */
    internal fun loadLastLoadedDevice() = getLastLoadedDevicesUseCase()
        .map {
            JSONObject().apply {
                put("type", "Loading")
                put("list", convertLastLoadedDeviceListToJsonArray(it))
            }.toString()
        }
        .toFlowable()


    /**
     * device_type is sent as the enum ordinal. With EGLOO first, for example, an EGLOO device
     * would send 0, so reordering the enum changes what Dart receives.
     */
    private fun convertLastLoadedDeviceListToJsonArray(it: List<LastLoadedDevice>) = JSONArray().apply {
        it.forEach { device ->
            put(JSONObject().apply {
                put("device_type", device.deviceType.ordinal)
                put("model", device.model)
                put("battery", device.battery)
                put("reg_date", device.regDate)
                put("name", device.name)
                put("room_id", device.roomId)
            })
        }
    }

    override fun onStart() {
        super.onStart()
        CacheData.getApp().setCatchNoTouchTimeout(false, "")
    }

    /**
     * Fetches camera devices, retrying up to three times on error (four attempts in all). Each
     * list is saved as the last-loaded EGLOO devices and then emitted as
     * {"type":"Egloo","list":[...]}.
     */
    internal fun loadEglooDevice(): Flowable<String> {
        return getDevicesUseCase(forceRefresh = firstLoadDevice)
            .retry(3)
            .doOnNext { devices ->
                // An exhibition phone (the DEMO vendor) watches its doorbells' events.
                val doorbells = devices.filter { it.isDoorbell }.map { it.camId.toString() }
                // Runs on every emitted list. For example, doorbells with camIds 3 and 5 start the
                // service with ["3","5"]. For any other vendor, or with no doorbells, nothing
                // starts.
                if (pref.accpVendor == "DEMO" && doorbells.isNotEmpty()) startService(Intent(this, DoorbellExhibitionPushService::class.java)
                    .putStringArrayListExtra(Params.ARG_CAM_ID_SET, ArrayList(doorbells)))
            }
            .flatMapSingle {
                // The flag is cleared once a list has arrived, before it is saved.
                firstLoadDevice = false
                // toSingle { it } emits the same list once the save completes, so the JSON step
                // runs only after a successful save, and a failed save fails the stream.
                setLastLoadedDeviceUseCase(LastLoadedDevice.DeviceType.EGLOO, it).toSingle { it }
            }
            .map {
                JSONObject().apply {
                    put("type", "Egloo")
                    put("list", convertEglooDeviceListToJsonArray(it))
                }.toString()
            }
    }

    private fun generateEglooEmptyDevice() = JSONObject().apply {
        put("type", "Egloo")
        put("list", convertEglooDeviceListToJsonArray(emptyList()))
    }.toString()

    private fun generateTuyaEmptyDevice() = JSONObject().apply {
        put("type", "Tuya")
        put("list", convertEglooDeviceListToJsonArray(emptyList()))
    }.toString()

    /**
     * Field names here are what the Dart list parses. Every device becomes one object, and an
     * empty list yields [].
     */
    private fun convertEglooDeviceListToJsonArray(it: List<Device>) = JSONArray().apply {
        it.forEach { device ->
            put(JSONObject().apply {
                put("cam_id", device.camId)
                put("model", device.model)
                put("battery", device.battery)
                put("reg_date", device.regDate)
                put("name", device.name)
                put("status_cam", device.statusCam)
                put("wifi_sensitivity", device.wifiSensitivity)
                put("plan_expired_date", device.planExpireDate)
                put(
                    "shared_auth", when (device.sharedAuth) {
                        SharedAuth.GUEST -> "Guest"
                        SharedAuth.LIVE_ONLY -> "LiveOnly"
                        SharedAuth.FAMILY -> "Family"
                        SharedAuth.OWNER -> "Owner"
                        else -> "Owner"
                    }
                )
                put("type", device.type)
                put("mode", device.mode)
                put("version", device.version)
                put("newest_version", device.newestVersion)
                put("firmware_enable", device.firmwareEnable)
                put("work_ir_ctrl", device.workIrCtrl)
                put("room_id", device.roomId)
            })
        }
    }

    /**
     * Fetches Tuya devices with up to three retries. The save then runs on the io scheduler, and
     * the list is emitted once as {"type":"Tuya","list":[...]}.
     */
    internal fun loadTuyaDevice(): Flowable<String> {
        return getTuyaDevicesUseCase()
            .retry(3)
            .observeOn(io())
            .flatMap {
                // Saves the list as the last-loaded TUYA devices, then passes the same list on
                // after the save completes.
                setLastLoadedDeviceUseCase(LastLoadedDevice.DeviceType.TUYA, it).toSingle { it }
            }
            .map { tuya ->
                JSONObject().apply {
                    put("type", "Tuya")
                    put("list", convertTuyaDeviceListToJsonArray(tuya))
                }.toString()
            }
            .toFlowable()
    }

    private fun convertTuyaDeviceListToJsonArray(it: List<TuyaDevice>) = JSONArray().apply {
        it.forEach { device ->
            put(JSONObject().apply {
                put("device_id", device.id)
                // regTime is formatted to a string by DateUtils.print, unlike camera devices,
                // whose reg_date is passed as it is.
                put("reg_date", DateUtils.print(device.regTime))
                put("device_category", device.dev.deviceCategory)
                put("name", device.name)
                put("is_share", device.dev.isShare)
                put("is_online", device.dev.isOnline)
                put("room_id", device.roomId)
            })
        }
    }

    /**
     * The base handler runs first. Each branch then answers result at most once, and unknown
     * methods get notImplemented.
     */
    override fun handleMethodChannelCallHandler(channelIndex: Int, call: MethodCall, result: MethodChannel.Result) {
        super.handleMethodChannelCallHandler(channelIndex, call, result)
        Timber.tag("devtag").d("${call.method}  ${call.argument<String>("pageName")}")
        when (call.method) {
            "getBurnInAlpha" -> FlutterUtils.success(result, pref.burnInAlphaValue)
            "showBurnInPrevention" -> FlutterUtils.success(result, pref.enableBurnInOn)
            "getSortOrder" -> FlutterUtils.success(
                result,
                pref.deviceListSortType == DeviceListSortType.DATE
            )
            "goToPage" -> {
                // A missing pageName, or any page not listed below, answers notImplemented rather
                // than an error.
                val pageName = call.argument<String>("pageName") ?: return result.notImplemented()
                val devId: String? = call.argument<String>("devID")
                val camId: Int? = call.argument<Int>("camID")
                when (pageName) {
                    "faqPage" -> {
                        // faqType is required. Only "RSSI" selects the RSSI page, and every other
                        // value opens the connection-quality FAQ.
                        val faqType = when (call.argument<String>("faqType")!!) {
                            "RSSI" -> FaqType.RSSI
                            else -> FaqType.ConnectionNotSmooth
                        }
                        FaqDetailActivity.start(this, faqType)
                        result.success(FlutterUtils.EMPTY_RESULT)
                    }
                    "roomPage" -> {
                        RoomActivity.start(this)
                        FlutterUtils.success(result)
                    }
                    "ch1Page" -> {
                        val pageDEID = call.argument<Int>("camID")
                        val pageOTI = call.argument<String>("devID")
                        // devID takes precedence: with both ids present the Tuya live page opens.
                        // With neither, Dart receives an invalid-arguments error.
                        when {
                            pageOTI != null -> {
                                Ch1TuyaLiveActivity.start(this, pageOTI)
                                FlutterUtils.success(result)
                            }
                            pageDEID != null -> {
                                Ch1Activity.start(this, pageDEID)
                                FlutterUtils.success(result)
                            }
                            else -> FlutterUtils.errorInvalidArguments(call, result)
                        }
                    }
                    "tuyaSetupPage" -> {
                        // A missing devID is passed as "", and a missing camID below is passed as
                        // 0. Each picks the String or Int overload of DeviceSetupActivity.start.
                        DeviceSetupActivity.start(
                            this,
                            call.argument<String>("devID") ?: ""
                        )
                        FlutterUtils.success(result)
                    }
                    "deviceSetupPage" -> {
                        DeviceSetupActivity.start(
                            this,
                            call.argument<Int>("camID") ?: 0
                        )
                        FlutterUtils.success(result)
                    }
                    "remotePage", "eglooRemotePage", "tuyaRemotePage" -> {
                        // devID is checked first, then camID. A missing remoteName in either case,
                        // or no id at all, answers notImplemented.
                        if (devId != null) {
                            val remoteName = call.argument<String>("remoteName") ?: return result.notImplemented()
                            RemoteActivity.start(this, devId, remoteName)
                            FlutterUtils.success(result)
                        } else {
                            if (camId != null) {
                                val remoteName = call.argument<String>("remoteName")  ?: return result.notImplemented()
                                RemoteActivity.start(this, camId, remoteName)
                                FlutterUtils.success(result)
                            } else {
                                return result.notImplemented()
                            }
                        }
                    }
                    "deviceRegisterPage" -> {
                        // Set before registration opens, so the next device load after returning
                        // forces a camera refresh and shows the new device.
                        firstLoadDevice = true
                        DeviceRegisterActivity.start(this)
                        FlutterUtils.success(result)
                    }
                    "ch4Page" -> {
                        FourChannelActivity.start(this)
                        FlutterUtils.success(result)
                    }
                    "loginPage" -> {
                        LoginActivity.start(this, tryAutoLogin = false)
                        result.success(FlutterUtils.EMPTY_RESULT)
                    }
                    "firmwareUpgradePage" -> {
                        val pageDEID = call.argument<Int>("camID") ?: 0
                        FirmwareUpgradeActivity.start(this, pageDEID)
                        FlutterUtils.success(result)
                    }
                    "emergencyCall" -> {
                        startActivity(
                            Intent(
                                this,
                                EmergencyCallActivity::class.java
                            )
                        )
                        FlutterUtils.success(result)
                    }
                    "securitySetup" -> {
                        SecuritySetupActivity.start(this)
                        FlutterUtils.success(result)
                    }
                    "notification" -> {
                        // The click time is stored and committed before the notice page opens, so
                        // it is persisted even if the app stops afterwards.
                        LocalData.getAppData(this).noticeIconLastClickTime = DateUtils.printCur()
                        LocalData.commitAppData(this)
                        NoticeActivity.start(this)
                        FlutterUtils.success(result)
                    }
                    "appSetup" -> {
                        AppSetupActivity.start(this)
                        FlutterUtils.success(result)
                    }
                    "accountSetup" -> {
                        ModifyUserInfoActivity.start(this)
                        FlutterUtils.success(result)
                    }
                    "aboutApp" -> {
                        AboutAppActivity.start(this)
                        FlutterUtils.success(result)
                    }
                    "cameraShare" -> {
                        CameraShareActivity.start(this)
                        FlutterUtils.success(result)
                    }
                    else -> return result.notImplemented()
                }
            }
            "kakao" -> {
                // A failure to open the chat is only logged. Dart still gets success.
                try {
                    PlusFriendService.getInstance().chat(this, "PLUS_FRIEND_ID")
                } catch (e: KakaoException) {
                    Timber.e(e)
                }
                FlutterUtils.success(result)
            }
            "youtube" -> {
                startActivity(Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://www.youtube.com/channel/UC0000000000000000000000/videos")).setPackage("com.google.android.youtube"))
                FlutterUtils.success(result)
            }
            "logout" -> {
                // The result is answered on the UI thread once logout completes. A failure is
                // forwarded to Dart as an error.
                val disposable = logoutUseCase()
                    .doEventLogging("Logout")
                    .subscribeOn(io())
                    .observeOn(ui())
                    .subscribe({
                        FlutterUtils.success(result)
                    }, {
                        FlutterUtils.error(result, it)
                    })
                // Added to compositeDisposable, so destroying the activity cancels the logout and
                // no result is sent.
                disposable.addTo(compositeDisposable)
            }
            "getShowPowerBtn" -> {
                val userID = call.argument<String>("user_id")
                val camID = call.argument<Int>("cam_id")
                // The key joins both arguments with "_", e.g. user "u1" and cam 7 give "u1_7". A
                // missing argument appears as "null" in the key, and an unknown key reads as
                // false.
                val preferenceKey = "${userID}_${camID}"
                FlutterUtils.success(result, pref.showPowerBtnInfo[preferenceKey] ?: false)
            }
            "requestExit" -> {
                // The task is moved back, all activities in the affinity are finished, and then
                // the process is killed. No result is sent to Dart for this call.
                moveTaskToBack(true)
                finishAffinity()
                Process.killProcess(Process.myPid())
            }
            else -> result.notImplemented()
        }
    }

    override fun getPageName(): String = "HomePage"
}

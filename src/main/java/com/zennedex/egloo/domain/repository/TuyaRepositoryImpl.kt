/*
 * Wraps the SDK's callback-based user, activator, device, camera-control and sharing calls in
 * RxJava Single and Completable streams. Login state comes from PreferencesRepository through
 * curLoginInfo. Its home id, country code, name and password feed login, activator tokens, camera
 * listing, sharing and room lookups. Each callback is bridged with create, and isDisposed or
 * tryOnError checks keep late callbacks from emitting twice. Most bridges also get a 10-second
 * timeout. Camera settings are written through setDeviceDp, which registers a control callback for
 * a dp id before publishing its value. Reads come from the cached device bean's dps map or from
 * the camera control queries.
 */
package com.zennedex.egloo.domain.repository

import android.content.Context
import android.util.Base64
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.zennedex.egloo.core.model.AccpResponse
import com.zennedex.egloo.core.util.SchedulersHelper
import com.zennedex.egloo.domain.data.TuyaDevice
import com.zennedex.egloo.domain.data.TuyaDeviceSetupEvent
import com.zennedex.egloo.domain.data.TuyaDeviceSetupSD
import com.zennedex.egloo.domain.data.TuyaDeviceSetupVA
import com.zennedex.egloo.domain.data.TuyaIpcConfig
import com.tuya.smart.android.user.api.ILoginCallback
import com.tuya.smart.android.user.api.ILogoutCallback
import com.tuya.smart.android.user.bean.User
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.bean.HomeBean
import com.tuya.smart.home.sdk.bean.SharedUserInfoBean
import com.tuya.smart.home.sdk.builder.ActivatorBuilder
import com.tuya.smart.home.sdk.builder.TuyaCameraActivatorBuilder
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback
import com.tuya.smart.sdk.api.IResultCallback
import com.tuya.smart.sdk.api.ITuyaActivator
import com.tuya.smart.sdk.api.ITuyaActivatorGetToken
import com.tuya.smart.sdk.api.ITuyaCameraDevActivator
import com.tuya.smart.sdk.api.ITuyaDataCallback
import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener
import com.tuya.smart.sdk.api.ITuyaSmartCameraActivatorListener
import com.tuya.smart.sdk.api.WifiSignalListener
import com.tuya.smart.sdk.bean.DeviceBean
import com.tuya.smart.sdk.bean.push.PushType
import com.tuya.smart.sdk.enums.ActivatorModelEnum
import com.tuyasmart.camera.devicecontrol.ITuyaCameraDevice
import com.tuyasmart.camera.devicecontrol.TuyaCameraDeviceControlSDK
import com.tuyasmart.camera.devicecontrol.api.ITuyaCameraDeviceControlCallback
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.functions.Function
import kotlin.jvm.internal.Ref
import java.util.concurrent.TimeUnit

/**
 * Only the smart-mode activator builder uses the Context; every other member works from the SDK
 * singletons and pref.
 */
class TuyaRepositoryImpl(
    private val context: Context,
    private val pref: PreferencesRepository
) : TuyaRepository {
    companion object {
        /**
         * Used by timeout on most bridges. When it fires, the stream fails with a TimeoutException
         * and the upstream is disposed, so a later SDK callback is dropped by the isDisposed
         * checks.
         */
        private const val TIMEOUT_MILLIS = 10000L // ms
    }

    /**
     * Read from preferences on every access, so a value stored elsewhere is seen by the next call.
     * Null means no stored login, which callers below turn into empty results or an error.
     */
    private val curLoginInfo: AccpResponse.TuyaLoginInfo?
        get() = pref.tuyaLoginInfo

    /**
     * Asks the SDK rather than pref, so it can be true while curLoginInfo is null; getCameras
     * relies on that difference to end a leftover session.
     */
    override fun isLogin(): Boolean = TuyaHomeSdk.getUserInstance().isLogin

    /**
     * Returns the stored name, which getCameras passes to login as the uid, so it may differ from
     * the SDK's current user.
     */
    override fun getLoggedOnUid(): String? = curLoginInfo?.name

    /**
     * Skips the SDK login when the SDK already holds a session whose username equals uid.
     * Otherwise it logs out first, ignoring logout errors, then logs in. Example: SDK session "a"
     * and uid "b" give logout then loginWithUid("b"). Push token registration and disabling three
     * push types run after either branch, and their errors are swallowed.
     */
    override fun login(countryCode: String, uid: String, pwd: String): Completable {
        // Starting from just(Unit) defers the SDK session checks to subscription time and moves
        // them to the io scheduler.
        return Single.just(Unit)
            .observeOn(SchedulersHelper.io())
            .flatMapCompletable {
                // With no SDK session the comparison is against null, so any non-null uid takes
                // the login branch.
                if (uid == TuyaHomeSdk.getUserInstance().isLogin.let {
                        if (it) TuyaHomeSdk.getUserInstance().user?.username else null
                    }
                ) {
                    Completable.complete()
                } else {
                    // onErrorComplete lets a failed or timed-out logout still go on to the new
                    // login.
                    logout()
                        .onErrorComplete()
                        .andThen(loginWithUid(countryCode, uid, pwd))
                }
            }
            .andThen(
                registerPushToken(pref.pushToken)
                    .andThen(setEnablePush(PushType.PUSH_FAMILY, false))
                    .andThen(setEnablePush(PushType.PUSH_NOTIFY, false))
                    .andThen(setEnablePush(PushType.PUSH_MARKETING, false))
                    .onErrorComplete()
            )
    }

    /**
     * Completes at once when the SDK has no session, so repeated calls just complete.
     */
    override fun logout(): Completable {
        return if (!isLogin())
            Completable.complete()
        else Completable.create { emitter ->
            TuyaHomeSdk.getUserInstance().logout(object : ILogoutCallback {
                override fun onSuccess() {
                    emitter.onComplete()
                }

                override fun onError(code: String, error: String) {
                    if (!emitter.isDisposed) {
                        emitter.onError(Exception("$code: $error"))
                    }
                }
            })
        }
            .timeout(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
    }

    /**
     * Resolves the stored home id, fetches an activator token for that home, then builds a camera
     * activator with timeout value 180 and the caller's listener. A missing home id fails the
     * Single before any token request is made.
     */
    override fun getQrCodeModeActivator(
        ssid: String,
        pwd: String,
        listener: ITuyaSmartCameraActivatorListener
    ): Single<ITuyaCameraDevActivator> {
        return Single.just(Unit)
            .map {
                // Throwing inside map turns a missing login or home id into an onError of the
                // Single.
                curLoginInfo?.homeId
                    ?: throw IllegalStateException("Home id is null.")
            }
            .flatMap {
                getActivatorToken(it)
            }
            .map { token ->
                TuyaHomeSdk.getActivatorInstance()
                    .newCameraDevActivator(
                        TuyaCameraActivatorBuilder()
                            .setSsid(ssid)
                            .setPassword(pwd)
                            .setToken(token)
                            .setTimeOut(180)
                            .setListener(listener)
                    )
            }
    }

    /**
     * Follows the same token flow as getQrCodeModeActivator, but also returns a string built from
     * the Wi-Fi credentials and token. The map is serialized to JSON with Gson and Base64-encoded,
     * and the result is paired with the activator.
     */
    override fun generateQrCodeModeActivator(
        ssid: String,
        pwd: String,
        listener: ITuyaSmartCameraActivatorListener
    ): Single<Pair<ITuyaCameraDevActivator, String>> {
        // Carries the encoded string from the first map step to the second, which pairs it with
        // the activator.
        val uuidRef = Ref.ObjectRef<String>()
        uuidRef.element = ""

        return Single.just(Unit)
            .map {
                curLoginInfo?.homeId
                    ?: throw IllegalStateException("Home id is null.")
            }
            .flatMap {
                getActivatorToken(it)
            }
            .map { token ->
                val qrcodeInfoMap = hashMapOf<String, Any>(
                    "uuid" to "YOUR_DEVICE_UUID",
                    "ssid" to ssid,
                    "passwd" to pwd,
                    "token" to token
                )
                // Gson writes the map's four entries as one JSON object; key order follows HashMap
                // iteration, not the order written above.
                val qrCodeJsonStr = Gson().toJson(qrcodeInfoMap)
                // URL_SAFE swaps + and / for - and _, NO_PADDING drops trailing = and NO_WRAP
                // keeps the text on one line, so the result fits in a URL.
                uuidRef.element = Base64.encodeToString(qrCodeJsonStr.toByteArray(),Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
                // The token passes through unchanged so the next step can build the activator.
                token
            }
            .map { token ->
                Pair(TuyaHomeSdk.getActivatorInstance()
                    .newCameraDevActivator(
                        TuyaCameraActivatorBuilder()
                            .setSsid(ssid)
                            .setPassword(pwd)
                            .setToken(token)
                            .setTimeOut(180)
                            .setListener(listener)
                    ), uuidRef.element)
            }
    }

    /**
     * Uses the same home-id and token steps but builds a multi activator in TY_EZ mode. This
     * builder also needs the Context, and timeout value 180 matches the camera builders.
     */
    override fun getSmartModeActivator(
        ssid: String,
        pwd: String,
        listener: ITuyaSmartActivatorListener
    ): Single<ITuyaActivator> {
        return Single.just(Unit)
            .map {
                curLoginInfo?.homeId
                    ?: throw IllegalStateException("Home id is null.")
            }
            .flatMap {
                getActivatorToken(it)
            }
            .map { token ->
                TuyaHomeSdk.getActivatorInstance()
                    .newMultiActivator(
                        ActivatorBuilder()
                            .setContext(context)
                            .setSsid(ssid)
                            .setPassword(pwd)
                            .setActivatorModel(ActivatorModelEnum.TY_EZ)
                            .setToken(token)
                            .setTimeOut(180)
                            .setListener(listener)
                    )
            }
    }

    /**
     * Looks devId up through the SDK data instance when subscribed, not when called.
     */
    override fun getDevice(devId: String): Single<TuyaDevice> {
        return Single.just(Unit)
            .map {
                // RxJava map must not return null, so a missing bean fails the Single with a
                // NullPointerException before conversion is tried.
                TuyaHomeSdk.getDataInstance().getDeviceBean(devId)
            }
            .map {
                // A bean that cannot be converted becomes an error rather than a null value.
                TuyaDevice.fromTuyaDeviceBean(it)
                    ?: throw IllegalStateException("Device not found: $devId")
            }
    }

    /**
     * With stored login info, it logs in (reusing a matching session) and then loads the home.
     * forceRefresh true fetches home detail; false reads the local cache and falls back to the
     * detail fetch if that read fails. Only devices that fromTuyaDeviceBean accepts are kept.
     * Without stored info, it returns an empty list after ending any leftover SDK session.
     */
    override fun getCameras(forceRefresh: Boolean): Single<List<TuyaDevice>> {
        return curLoginInfo?.let { loginInfo ->
            login(loginInfo.countryCode, loginInfo.name, loginInfo.passwd)
                .andThen(
                    if (forceRefresh)
                        getHomeDetail(loginInfo.homeId)
                    else
                        getHomeDetailLocal(loginInfo.homeId)
                            .onErrorResumeNext(Function<Throwable, Single<HomeBean>> {
                                // Any cache error, including a cache that is not there yet, falls
                                // back to the full home detail request.
                                getHomeDetail(loginInfo.homeId)
                            })
                )
                .map {
                    // Each bean is converted twice, once to filter and once to map, and a null
                    // deviceList yields an empty list. Example: three beans of which one converts
                    // to null give two devices.
                    it.deviceList?.filter { dev ->
                        TuyaDevice.fromTuyaDeviceBean(dev) != null
                    }?.map { dev ->
                        TuyaDevice.fromTuyaDeviceBean(dev)!!
                    } ?: emptyList()
                }
        } ?: if (isLogin()) {
            // No stored login but an SDK session exists, so it is ended to keep SDK and
            // preferences in step. A logout failure or timeout fails the Single instead of
            // returning the empty list.
            logout()
                .andThen(
                    Single.just(emptyList())
                )
        } else {
            Single.just(emptyList())
        }
    }

    /**
     * Bridges getAPIP2PCfg. The success payload must be a JSON object with addr, port, key, sid
     * and timezone, and any parse problem becomes onError through the catch.
     */
    override fun getApiIpcConfig(devId: String): Single<TuyaIpcConfig> {
        return Single.create<TuyaIpcConfig> { emitter ->
            val callback = object : ITuyaDataCallback<String> {
                override fun onSuccess(success: String?) {
                    if (!emitter.isDisposed) {
                        try {
                            // Null text or text that is not a JSON object throws here, and the
                            // catch below turns it into an error.
                            val jsonObject = JsonParser.parseString(success).asJsonObject
                            // jsonObject.get returns null for an absent key, so the following
                            // asString or asInt throws and reaches onError. A port that is not
                            // numeric throws as well.
                            val cfg = TuyaIpcConfig(
                                apiAddr = jsonObject.get("addr").asString,
                                apiPort = jsonObject.get("port").asInt,
                                apiKey = jsonObject.get("key").asString,
                                apiSid = jsonObject.get("sid").asString,
                                apiTimeZone = jsonObject.get("timezone").asString
                            )
                            emitter.onSuccess(cfg)
                        } catch (e: Exception) {
                            emitter.onError(e)
                        }
                    }
                }

                override fun onError(errCode: String?, errMsg: String?) {
                    if (!emitter.isDisposed) {
                        emitter.onError(IllegalStateException("onError Code: $errCode, msg: $errMsg"))
                    }

                }
            }

            // The request is sent only after the callback object exists; a reply after the
            // 10-second timeout is dropped by the isDisposed checks.
            TuyaCameraDeviceControlSDK.getCameraDeviceInstance(devId).getAPIP2PCfg(callback)
        }.timeout(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
    }

    /**
     * Chooses the removal call from the cached bean. A device received as a share is removed from
     * the received shares; any other device is removed through its device instance.
     */
    override fun deleteDevice(devId: String): Single<Unit> {
        return Single.create<Unit> { emitter ->
            val callback = object : IResultCallback {
                override fun onSuccess() {
                    if (!emitter.isDisposed) {
                        emitter.onSuccess(Unit)
                    }
                }

                override fun onError(code: String, error: String) {
                    if (!emitter.isDisposed) {
                        emitter.onError(Exception("$code, $error"))
                    }
                }
            }
            // This runs inside create, so an exception here, such as a null bean dereferenced by
            // isShare, reaches the subscriber as an error.
            val device = TuyaHomeSdk.getDataInstance().getDeviceBean(devId)
            if (device.isShare) {
                TuyaHomeSdk.getDeviceShareInstance().removeReceivedDevShare(devId, callback)
            } else {
                TuyaHomeSdk.newDeviceInstance(devId).removeDevice(callback)
            }
        }.timeout(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
    }

    /**
     * Treats devId as a received share without checking isShare as deleteDevice does. tryOnError
     * drops the error if the subscriber is already gone.
     */
    override fun deleteSharedDevice(devId: String): Completable {
        return Completable.create { emitter ->
            TuyaHomeSdk.getDeviceShareInstance()
                .removeReceivedDevShare(devId, object : IResultCallback {
                    override fun onSuccess() {
                        emitter.onComplete()
                    }

                    override fun onError(code: String, error: String) {
                        emitter.tryOnError(Exception("$code, $error"))
                    }
                })
        }.timeout(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
    }

    /**
     * Renames through the device instance; the name is passed to the SDK as given.
     */
    override fun setDeviceName(devId: String, name: String): Single<Unit> {
        return Single.create<Unit> { emitter ->
            TuyaHomeSdk.newDeviceInstance(devId)
                .renameDevice(name, object : IResultCallback {
                    override fun onSuccess() {
                        if (!emitter.isDisposed) {
                            emitter.onSuccess(Unit)
                        }
                    }

                    override fun onError(code: String, error: String) {
                        if (!emitter.isDisposed) {
                            emitter.onError(Exception("$code, $error"))
                        }
                    }

                })
        }.timeout(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
    }

    /**
     * Reads dp 101 from the cached bean, not from the camera. A value that is absent or not a
     * Boolean reads as false. Example: dps {"101": "1"} gives false.
     */
    override fun getDeviceIndicator(devId: String): Single<Boolean> {
        return Single.just(Unit)
            .map {
                TuyaHomeSdk.getDataInstance().getDeviceBean(devId)
                    ?.dps?.get("101") as? Boolean ?: false
            }
    }

    /**
     * Writes the same dp 101 that getDeviceIndicator reads, but through the camera control publish
     * path.
     */
    override fun setDeviceIndicator(devId: String, enable: Boolean): Single<Unit> {
        return TuyaCameraDeviceControlSDK.getCameraDeviceInstance(devId).let { dc ->
            setDeviceDp(dc, "101", enable)
        }
    }

    /**
     * Builds the video/audio setup from camera queries of dp 108 and 103, made only when the
     * camera reports support for them. AEC comes from preferences. An unsupported dp leaves its
     * field null.
     */
    override fun getDeviceSetupVA(devId: String): Single<TuyaDeviceSetupVA> {
        return Single.just(Unit)
            .map {
                val dc = TuyaCameraDeviceControlSDK.getCameraDeviceInstance(devId)
                val nightVision =
                    if (dc.isSupportCameraDps("108"))
                        // The current value comes back as text, and a non-numeric string gives a
                        // null nightVision. Example: "2" passes index 2 to
                        // convertIndexToEnumNightStatusMode.
                        dc.queryStringCurrentCameraDps("108").toIntOrNull()?.let {
                            TuyaDeviceSetupVA.convertIndexToEnumNightStatusMode(it)
                        } else null

                val flip =
                    if (dc.isSupportCameraDps("103"))
                        dc.queryBooleanCameraDps("103")
                    else null

                // AEC is kept only in preferences, keyed by devId, and is never read from the
                // device.
                val aec = pref.isEnableAecTuyaDevice(devId)

                TuyaDeviceSetupVA(nightVision, flip, aec)
            }
    }

    /**
     * Stores AEC first, then writes night vision and then flip, each waiting for the previous dp's
     * callback. Null fields are skipped. A failed or timed-out write stops the later ones, while
     * AEC stays saved.
     */
    override fun setDeviceSetupVA(devId: String, deviceSetupVA: TuyaDeviceSetupVA): Single<Unit> {
        return TuyaCameraDeviceControlSDK.getCameraDeviceInstance(devId).let { dc ->
            Single.just(Unit)
                .map {
                    // Runs on subscription before any dp write, so the preference changes even
                    // when the device writes fail.
                    pref.enableAecTuyaDevice(devId, deviceSetupVA.aec)
                }
                .flatMap {
                    // The enum's dpValue is published, not the enum itself.
                    deviceSetupVA.nightVision?.let { nv ->
                        setDeviceDp(dc, dpId = "108", nv.dpValue)
                    } ?: Single.just(Unit)
                }
                .flatMap {
                    deviceSetupVA.flip?.let { f ->
                        setDeviceDp(dc, dpId = "103", f)
                    } ?: Single.just(Unit)
                }
        }
    }

    /**
     * Reads all four event settings from the cached bean's dps. A missing key or wrong type gives
     * null for that field rather than an error. Sensitivities are numeric strings: "1" becomes
     * index 1 for the conversion.
     */
    override fun getDeviceSetupEvent(devId: String): Single<TuyaDeviceSetupEvent> {
        return Single.just(Unit)
            .map {
                // A null bean makes this line throw inside map, which fails the Single.
                val dps = TuyaHomeSdk.getDataInstance().getDeviceBean(devId).dps
                val motionEnable = dps["134"] as? Boolean
                val motionSens = (dps["106"] as? String)?.toIntOrNull()?.let { sens ->
                    TuyaDeviceSetupEvent.convertIndexToEnumMotionSensitivityMode(sens)
                }
                val soundEnable = dps["139"] as? Boolean
                val soundSens = (dps["140"] as? String)?.toIntOrNull()?.let { sens ->
                    TuyaDeviceSetupEvent.convertIndexToEnumSoundSensitivityMode(sens)
                }
                TuyaDeviceSetupEvent(motionEnable, motionSens, soundEnable, soundSens)
            }
    }

    /**
     * Writes dp 134, 106, 139 and 140 strictly in that order, skipping null fields. The first
     * failed or timed-out write ends the chain, so earlier writes stay applied and later ones are
     * never sent.
     */
    override fun setDeviceSetupEvent(
        devId: String,
        deviceSetupEvent: TuyaDeviceSetupEvent
    ): Single<Unit> {
        return TuyaCameraDeviceControlSDK.getCameraDeviceInstance(devId).let { dc ->
            Single.just(Unit)
                .flatMap {
                    deviceSetupEvent.motionEnable?.let { v ->
                        setDeviceDp(dc, dpId = "134", v)
                    } ?: Single.just(Unit)
                }
                .flatMap {
                    // Sensitivity enums are published as their dpValue.
                    deviceSetupEvent.motionSens?.let { v ->
                        setDeviceDp(dc, dpId = "106", v.dpValue)
                    } ?: Single.just(Unit)
                }
                .flatMap {
                    deviceSetupEvent.soundEnable?.let { v ->
                        setDeviceDp(dc, dpId = "139", v)
                    } ?: Single.just(Unit)
                }
                .flatMap {
                    deviceSetupEvent.soundSens?.let { v ->
                        setDeviceDp(dc, dpId = "140", v.dpValue)
                    } ?: Single.just(Unit)
                }
        }
    }

    /**
     * Reads free space once, and retries reading the total while it is null; -1 marks an unknown
     * size. Example: total 32.0 and free 10.5 give totalSize 32, usedSize 21 (21.5 truncated) and
     * freeSize 10. A free value of -2 gives usedSize -1 and freeSize -1. The timeout covers all
     * attempts together.
     */
    override fun getDeviceSetupSD(devId: String): Single<TuyaDeviceSetupSD> {
        // The control instance is fetched when the method is called, not when the Single is
        // subscribed.
        val dc = TuyaCameraDeviceControlSDK.getCameraDeviceInstance(devId)
        // Allows five retries, so six reads of the total at most. The counter belongs to this
        // method call and is counted across every subscription of the returned Single.
        val retryCount = Ref.IntRef().apply { element = 5 }

        return Single.just(Unit)
            .map {
                // -1 stands for an unknown value
                dc.storage_free_info
                    ?.toFloat()
                    ?.let { free -> if (free < 0F) -1F else free }
                    ?: -1F
            }
            .flatMap { freeGb ->
                Single.fromCallable {
                    // A null total throws so that retry can read it again at once, with no delay.
                    // After the fifth retry the error reaches the subscriber.
                    dc.storage_total_info?.toFloat()
                        ?: throw IllegalStateException("Total storage is null.")
                }
                    .retry { _: Throwable -> retryCount.element-- > 0 }
                    .map { total ->
                        TuyaDeviceSetupSD(
                            status = dc.queryIntegerCurrentCameraDps("110"),
                            totalSize = if (total < 0F) -1 else total.toInt(),
                            usedSize = if (total < 0F || freeGb < 0F) -1 else (total - freeGb).toInt(),
                            freeSize = freeGb.toInt()
                        )
                    }
            }
            .timeout(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
    }

    /**
     * Completes when the control callback for dp 111 reports success after true is published.
     */
    override fun formatDeviceSetupSD(devId: String): Single<Unit> {
        val dc = TuyaCameraDeviceControlSDK.getCameraDeviceInstance(devId)
        return setDeviceDp(dc, "111", true)
    }

    /**
     * Reads dp 104 first and publishes false only when it is true, so a setting that is already
     * off sends nothing.
     */
    override fun disableDeviceOSDIfEnable(devId: String): Single<Unit> {
        val dc = TuyaCameraDeviceControlSDK.getCameraDeviceInstance(devId)
        return Single.just(Unit)
            .map {
                dc.queryBooleanCameraDps("104")
            }
            .flatMap {
                if (it) {
                    setDeviceDp(dc, "104", false)
                } else {
                    Single.just(Unit)
                }
            }
    }

    /**
     * getDevice runs first as a check that fails for an id with no convertible bean. The raw bean
     * is then fetched again and used for the signal request.
     */
    override fun getDeviceWifiSignalLevel(devId: String): Single<Int> {
        return getDevice(devId)
            .map {
                TuyaHomeSdk.getDataInstance().getDeviceBean(devId)
            }
            .flatMap {
                requestDeviceWifiSignal(it)
            }
    }

    // Utility operators
    private inline fun <reified T : Any> getDeviceDp(dc: ITuyaCameraDevice, dpId: String): Single<T> {
        // Registers a typed callback for dpId, then publishes a null value for it. The reply is
        // parsed by generateGetDeviceDpCallback.
        return Single.create<T> { emitter ->
            try {
                val callback = generateGetDeviceDpCallback<T>(emitter)
                dc.registorTuyaCameraDeviceControlCallback(dpId, callback)
                dc.publishCameraDps(dpId, null)
            } catch (e: Exception) {
                // tryOnError returns false, instead of routing the error to RxJavaPlugins, when
                // the subscriber is already gone.
                emitter.tryOnError(e)
            }
        }
            .timeout(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
    }

    /**
     * Resolves on the first success or failure callback for dpId. The value may be a Boolean, an
     * Int or any dpValue the caller passes.
     */
    private fun setDeviceDp(dc: ITuyaCameraDevice, dpId: String, value: Any?): Single<Unit> =
        Single.create<Unit> { emitter ->
            try {
                val callback = generateSetDeviceDpCallback(emitter)
                // Registration comes before publishing, so the callback is in place before any
                // reply to the publish.
                dc.registorTuyaCameraDeviceControlCallback(dpId, callback)
                dc.publishCameraDps(dpId, value)
            } catch (e: Exception) {
                emitter.tryOnError(e)
            }
        }
            .timeout(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)

    /**
     * Parses the payload with Gson into T. For Boolean, Int and String the class is given
     * explicitly and the result is cast back with as?, so a null or mismatched result falls to the
     * error branch. Example: payload "true" with T Boolean emits true, and payload null emits the
     * Unknown error.
     */
    private inline fun <reified T : Any> generateGetDeviceDpCallback(
        emitter: SingleEmitter<T>
    ): ITuyaCameraDeviceControlCallback<T> =
        object : ITuyaCameraDeviceControlCallback<T> {
            override fun onSuccess(code: Int, dpId: String, payload: String?) {
                when (
                    val result =
                        when (T::class) {
                            Boolean::class -> Gson().fromJson(payload, Boolean::class.java) as?  T
                            Int::class -> Gson().fromJson(payload, Int::class.java) as? T
                            String::class -> Gson().fromJson(payload, String::class.java) as? T
                            else -> Gson().fromJson(payload, T::class.java)
                        }
                ) {
                    is T -> {
                        if (!emitter.isDisposed) {
                            emitter.onSuccess(result)
                        }
                    }
                    else -> {
                        if (!emitter.isDisposed) {
                            emitter.onError(IllegalStateException("Unknown error: $dpId, $payload."))
                        }
                    }
                }
            }

            // The failure payload becomes the exception message; code and dpId are not kept.
            override fun onFailure(code: Int, dpId: String, payload: String?) {
                if (!emitter.isDisposed) {
                    emitter.onError(Exception(payload))
                }
            }
        }

    /**
     * Unlike the get callback, success ignores the payload entirely, so any reported success
     * completes the write.
     */
    private fun generateSetDeviceDpCallback(emitter: SingleEmitter<Unit>): ITuyaCameraDeviceControlCallback<Any> =
        object : ITuyaCameraDeviceControlCallback<Any> {
            override fun onSuccess(code: Int, dpId: String, payload: String?) {
                if (!emitter.isDisposed) {
                    emitter.onSuccess(Unit)
                }
            }

            override fun onFailure(code: Int, dpId: String, payload: String?) {
                if (!emitter.isDisposed) {
                    emitter.onError(Exception(payload))
                }
            }
        }

    /**
     * Bridges requestWifiSignal. The reported string must parse as an Int: "-55" gives -55, while
     * null or "abc" fails with IllegalStateException.
     */
    private fun requestDeviceWifiSignal(dev: DeviceBean): Single<Int> {
        return Single.create<Int> { emitter ->
            try {
                TuyaHomeSdk.newDeviceInstance(dev.devId)
                    .requestWifiSignal(
                        object : WifiSignalListener {
                            override fun onSignalValueFind(signal: String?) {
                                if (!emitter.isDisposed) {
                                    val level = signal?.toIntOrNull()
                                    if (level != null) {
                                        emitter.onSuccess(level)
                                    } else {
                                        emitter.onError(IllegalStateException("Invalid wifi signal: $signal"))
                                    }
                                }
                            }

                            override fun onError(code: String, error: String) {
                                if (!emitter.isDisposed) {
                                    emitter.onError(Exception("$code, $error"))
                                }
                            }
                        }
                    )
            } catch (e: Exception) {
                emitter.tryOnError(e)
            }
        }.timeout(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
    }

    /**
     * Fetches a token for the given home; every activator builder above depends on it. SDK
     * failures keep their code and message in the exception text.
     */
    private fun getActivatorToken(homeId: Long): Single<String> {
        return Single.create<String> { emitter ->
            TuyaHomeSdk.getActivatorInstance().getActivatorToken(
                homeId,
                object : ITuyaActivatorGetToken {
                    override fun onSuccess(token: String) {
                        if (!emitter.isDisposed) {
                            emitter.onSuccess(token)
                        }
                    }

                    override fun onFailure(code: String, error: String) {
                        if (!emitter.isDisposed) {
                            emitter.onError(Exception("$code, $error"))
                        }
                    }
                }
            )
        }
            .timeout(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
    }

    /**
     * A null push token completes without calling the SDK, so login goes on without push
     * registration. No timeout is applied to this bridge.
     */
    private fun registerPushToken(token: String?): Completable =
        Completable.create { emitter ->
            if (token == null) {
                emitter.onComplete()
            } else
                TuyaHomeSdk.getUserInstance().registerDevicePushToken(
                    token,
                    object : IResultCallback {
                        override fun onSuccess() {
                            emitter.onComplete()
                        }

                        override fun onError(code: String, error: String) {
                            emitter.tryOnError(Exception("$code, $error"))
                        }
                    }
                )
        }

    /**
     * login calls this for the family, notify and marketing push types, each with false, in
     * sequence.
     */
    private fun setEnablePush(pushType: PushType, enabled: Boolean): Completable {
        return Completable.create { emitter ->
            TuyaHomeSdk.getUserInstance().setEnablePush(
                pushType,
                enabled,
                object : IResultCallback {
                    override fun onSuccess() {
                        if (!emitter.isDisposed) {
                            emitter.onComplete()
                        }
                    }

                    override fun onError(code: String, error: String) {
                        if (!emitter.isDisposed) {
                            emitter.onError(Exception("$code, $error"))
                        }
                    }
                }
            )
        }
            .timeout(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
    }

    /**
     * The User passed to onSuccess is ignored; callers read the session back through isLogin.
     */
    private fun loginWithUid(countryCode: String, uid: String, pwd: String): Completable {
        return Completable.create { emitter ->
            TuyaHomeSdk.getUserInstance().loginWithUid(
                countryCode,
                uid,
                pwd,
                object : ILoginCallback {
                    override fun onSuccess(user: User?) {
                        if (!emitter.isDisposed) {
                            emitter.onComplete()
                        }
                    }

                    override fun onError(code: String?, error: String?) {
                        if (!emitter.isDisposed) {
                            emitter.onError(Exception("$code, $error"))
                        }
                    }

                }
            )
        }
            .timeout(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
    }

    /**
     * Asks for the home detail rather than the local cache, with no timeout of its own; getCameras
     * and getRoomId depend on it.
     */
    private fun getHomeDetail(homeId: Long): Single<HomeBean> {
        return Single.create<HomeBean> { emitter ->
            TuyaHomeSdk.newHomeInstance(homeId).getHomeDetail(
                object : ITuyaHomeResultCallback {
                    override fun onSuccess(bean: HomeBean) {
                        if (!emitter.isDisposed) {
                            emitter.onSuccess(bean)
                        }
                    }

                    override fun onError(code: String?, error: String?) {
                        if (!emitter.isDisposed) {
                            emitter.onError(Exception("$code, $error"))
                        }
                    }
                }
            )
        }
    }

    /**
     * Reads the SDK's locally cached home; getCameras falls back to getHomeDetail when this
     * errors.
     */
    private fun getHomeDetailLocal(homeId: Long): Single<HomeBean> {
        return Single.create<HomeBean> { emitter ->
            TuyaHomeSdk.newHomeInstance(homeId).getHomeLocalCache(
                object : ITuyaHomeResultCallback {
                    override fun onSuccess(bean: HomeBean) {
                        if (!emitter.isDisposed) {
                            emitter.onSuccess(bean)
                        }
                    }

                    override fun onError(code: String?, error: String?) {
                        if (!emitter.isDisposed) {
                            emitter.onError(Exception("$code, $error"))
                        }
                    }
                }
            )
        }
    }

    /**
     * Returns the device ids shared with the first share entry whose userName matches exactly. No
     * home id, no match or null devIds each give an empty list.
     */
    override fun getShared(userName: String): Single<List<String>> {
        val homeId = curLoginInfo?.homeId
        return if (homeId == null)
            Single.just(emptyList())
        else
            getSharedList(homeId)
                .flatMap { sharedList ->
                    Single.create<List<String>> { emitter ->
                        val index = sharedList.indexOfFirst { it.userName == userName }

                        if (index > -1 && sharedList[index].devIds != null) {
                            emitter.onSuccess(sharedList[index].devIds)
                        } else
                            emitter.onSuccess(emptyList())
                    }
                }
    }

    /**
     * Removes the share of the first entry whose userName matches, using its memeberId. No home id
     * or no match completes without calling the SDK, so deleting a share that is not there still
     * succeeds.
     */
    override fun deleteShared(deleteUsername: String): Completable {
        val homeId = curLoginInfo?.homeId
        return if (homeId == null)
            Completable.complete()
        else
            getSharedList(homeId)
                .flatMapCompletable { sharedList ->
                    val index = sharedList.indexOfFirst { it.userName == deleteUsername }
                    val bean = if (index > -1) sharedList[index] else null

                    bean?.let {
                        Completable.create { emitter ->
                            TuyaHomeSdk.getDeviceShareInstance().removeUserShare(
                                it.memeberId,
                                object : IResultCallback {
                                    override fun onSuccess() {
                                        if (!emitter.isDisposed) {
                                            emitter.onComplete()
                                        }
                                    }

                                    override fun onError(code: String, error: String) {
                                        if (!emitter.isDisposed) {
                                            emitter.onError(Exception("$code, $error"))
                                        }
                                    }
                                }
                            )
                        }
                    } ?: Completable.complete()
                }
    }

    /**
     * Replaces any existing share for userName: deleteShared runs first, then a new share of
     * devIds is added under the stored home id. If deletion fails, the add is never sent, and a
     * null result from the SDK counts as a failure.
     */
    override fun putShared(
        userName: String,
        countryCode: String,
        devIds: List<String>
    ): Completable {
        val homeId = curLoginInfo?.homeId
        return if (homeId == null)
            Completable.complete()
        else
            deleteShared(userName)
                .andThen(
                    Completable.create { emitter ->
                        TuyaHomeSdk.getDeviceShareInstance().addShareWithHomeId(
                            homeId,
                            countryCode,
                            userName,
                            ArrayList(devIds),
                            object : ITuyaResultCallback<SharedUserInfoBean> {
                                override fun onSuccess(result: SharedUserInfoBean?) {
                                    if (!emitter.isDisposed) {
                                        if (result != null)
                                            emitter.onComplete()
                                        else
                                            emitter.onError(NullPointerException("result is null."))
                                    }
                                }

                                override fun onError(code: String, error: String) {
                                    if (!emitter.isDisposed) {
                                        emitter.onError(Exception("$code, $error"))
                                    }
                                }
                            }
                        )
                    }
                )
    }

    /**
     * Copies the SDK's mutable list with toList, so subscribers get a read-only snapshot; a null
     * result fails the Single.
     */
    private fun getSharedList(homeId: Long): Single<List<SharedUserInfoBean>> {
        return Single.create<List<SharedUserInfoBean>> { emitter ->
            TuyaHomeSdk.getDeviceShareInstance().queryUserShareList(
                homeId,
                object : ITuyaResultCallback<MutableList<SharedUserInfoBean>> {
                    override fun onSuccess(result: MutableList<SharedUserInfoBean>?) {
                        if (!emitter.isDisposed) {
                            if (result == null)
                                emitter.onError(NullPointerException("result is null."))
                            else
                                emitter.onSuccess(result.toList())
                        }
                    }

                    override fun onError(code: String, error: String) {
                        if (!emitter.isDisposed) {
                            emitter.onError(Exception("$code, $error"))
                        }
                    }
                }
            )
        }
    }

    /**
     * Assigns devId to roomId through that room's SDK instance, with the 10-second timeout.
     */
    override fun setRoomId(devId: String, roomId: Long): Completable {
        return Completable.create { emitter ->
            TuyaHomeSdk.newRoomInstance(roomId).addDevice(
                devId,
                object : IResultCallback {
                    override fun onSuccess() {
                        if (!emitter.isDisposed) {
                            emitter.onComplete()
                        }
                    }

                    override fun onError(code: String, error: String) {
                        if (!emitter.isDisposed) {
                            emitter.onError(Exception("$code, $error"))
                        }
                    }
                }
            )
        }
            .timeout(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
    }

    /**
     * Fetches home detail for the stored home and scans every room's device list for devId.
     * Without login info the Single errors instead of returning -1.
     */
    override fun getRoomId(devId: String): Single<Long> {
        val loginfo = curLoginInfo

        return if (loginfo != null) {
            // Looks up the room holding the device, -1 when none does
            val getRoomIdAction: HomeBean.() -> Single<Long> = {
                Single.create<Long> { emitter ->
                    var roomId = -1L
                    // The loop does not stop at a match, so if devId appeared in several rooms the
                    // last one wins. Null rooms or device lists leave -1.
                    rooms?.forEach { room ->
                        room.deviceList?.firstOrNull { dev ->
                            dev.devId == devId
                        }?.let {
                            roomId = room.roomId
                        }
                    }

                    emitter.onSuccess(roomId)
                }
            }

            // Uses getHomeDetail, never the local cache that getCameras tries first.
            getHomeDetail(loginfo.homeId)
                .flatMap { it.getRoomIdAction() }
        } else Single.error(Exception("login info is null."))
    }
}

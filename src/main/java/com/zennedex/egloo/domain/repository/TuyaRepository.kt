/*
 * Declares the contract for Tuya-backed account and device work: session login and logout, Wi-Fi
 * pairing through QR-code or smart-mode activators, camera listing, per-device settings addressed
 * by a devId string, and sharing devices with other users. Every operation except the two session
 * queries returns an RxJava Single or Completable. Work is therefore expressed lazily: callers
 * subscribe, then receive one value, completion or an error. Implementations decide threading and
 * caching.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.domain.data.TuyaDevice
import com.zennedex.egloo.domain.data.TuyaDeviceSetupEvent
import com.zennedex.egloo.domain.data.TuyaDeviceSetupSD
import com.zennedex.egloo.domain.data.TuyaDeviceSetupVA
import com.zennedex.egloo.domain.data.TuyaIpcConfig
import com.tuya.smart.sdk.api.ITuyaActivator
import com.tuya.smart.sdk.api.ITuyaCameraDevActivator
import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener
import com.tuya.smart.sdk.api.ITuyaSmartCameraActivatorListener
import io.reactivex.Completable
import io.reactivex.Single

interface TuyaRepository {
    /**
     * Nullable, so callers must handle the case where no uid is available.
     */
    fun getLoggedOnUid(): String?

    fun isLogin(): Boolean

    fun login(countryCode: String, uid: String, pwd: String): Completable

    fun logout(): Completable

    /**
     * Emits the activator paired with a String.
     */
    fun generateQrCodeModeActivator(
        ssid: String,
        pwd: String,
        listener: ITuyaSmartCameraActivatorListener
    ): Single<Pair<ITuyaCameraDevActivator, String>>

    fun getQrCodeModeActivator(
        ssid: String,
        pwd: String,
        listener: ITuyaSmartCameraActivatorListener
    ): Single<ITuyaCameraDevActivator>

    /**
     * Smart mode uses the general activator listener and yields an ITuyaActivator rather than a
     * camera activator.
     */
    fun getSmartModeActivator(
        ssid: String,
        pwd: String,
        listener: ITuyaSmartActivatorListener
    ): Single<ITuyaActivator>

    /**
     * The forceRefresh flag is passed to the implementation, which decides what a refresh means.
     */
    fun getCameras(forceRefresh: Boolean): Single<List<TuyaDevice>>

    fun getDevice(devId: String): Single<TuyaDevice>

    /**
     * Setters return Single<Unit> here but Completable for setRoomId, so callers subscribe to each
     * in a different way.
     */
    fun setDeviceName(devId: String, name: String): Single<Unit>

    fun setRoomId(devId: String, roomId: Long): Completable

    fun getRoomId(devId: String): Single<Long>

    fun getDeviceWifiSignalLevel(devId: String): Single<Int>

    fun deleteDevice(devId: String): Single<Unit>

    fun getDeviceSetupEvent(devId: String): Single<TuyaDeviceSetupEvent>

    fun setDeviceSetupEvent(devId: String, deviceSetupEvent: TuyaDeviceSetupEvent): Single<Unit>

    fun getDeviceSetupVA(devId: String): Single<TuyaDeviceSetupVA>

    fun setDeviceSetupVA(devId: String, deviceSetupVA: TuyaDeviceSetupVA): Single<Unit>

    fun getDeviceSetupSD(devId: String): Single<TuyaDeviceSetupSD>

    fun formatDeviceSetupSD(devId: String): Single<Unit>

    fun getApiIpcConfig(devId: String): Single<TuyaIpcConfig>

    fun getDeviceIndicator(devId: String): Single<Boolean>

    fun setDeviceIndicator(devId: String, enable: Boolean): Single<Unit>

    fun disableDeviceOSDIfEnable(devId: String): Single<Unit>

    fun getShared(userName: String): Single<List<String>>

    /**
     * One call shares a whole list of device ids with a single user, identified by name and
     * country code.
     */
    fun putShared(userName: String, countryCode: String, devIds: List<String>): Completable

    fun deleteShared(deleteUsername: String): Completable

    fun deleteSharedDevice(devId: String): Completable
}

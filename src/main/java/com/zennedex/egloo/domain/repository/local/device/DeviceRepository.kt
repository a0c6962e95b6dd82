/*
 * Declares the local storage operations for devices, using RxJava types: the last-loaded device
 * lists kept per vendor and email, the device rows, firmware entries, and socket debug and
 * availability records. Each operation returns a Single, Maybe or Completable, so no work runs
 * until a caller subscribes.
 */
package com.zennedex.egloo.domain.repository.local.device

import com.zennedex.egloo.core.model.Device
import com.zennedex.egloo.core.model.DeviceFirmware
import com.zennedex.egloo.core.model.DeviceSocketAvailableInfo
import com.zennedex.egloo.core.model.DeviceSocketDebugInfo
import com.zennedex.egloo.core.model.DeviceSocketType
import com.zennedex.egloo.domain.database.device.data.LastLoadedDevice
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

interface DeviceRepository {
    // LastLoadedDeviceDao
    fun getLastLoadedDevice(
        vendor: String,
        email: String
    ): Single<List<LastLoadedDevice>>

    /**
     * Takes a device type and the new list for one vendor and email pair, and reports only
     * completion or failure.
     */
    fun updateLastLoadedDevice(
        vendor: String,
        email: String,
        deviceType: LastLoadedDevice.DeviceType,
        loadedDevices: List<LastLoadedDevice>
    ): Completable

    // DeviceDao
    fun selectDevices(): Single<List<Device>>

    fun selectDevice(devId: Int): Single<Device>

    fun replaceDevices(devices: List<Device>): Completable

    fun insertDevice(device: Device): Completable

    fun clearDevices(): Completable

    /**
     * The three updateDevice overloads differ in scope: one column of one device, several columns
     * of one device, or columns with no device id in the signature.
     */
    fun updateDevice(devId: Int, fieldName: String, value: String): Maybe<Int>

    fun updateDevice(devId: Int, updateMap: Map<String, String>): Maybe<Int>

    fun updateDevice(updateMap: Map<String, String>): Maybe<Int>

    fun deleteDevice(devId: Int): Completable

    // DeviceFirmwareDao
    fun selectDeviceFirmware(): Single<List<DeviceFirmware>>

    fun replaceDeviceFirmware(deviceFirmwares: List<DeviceFirmware>): Completable

    // DeviceInfoDao
    fun selectDeviceSocketDebugInfo(devId: Int): Single<DeviceSocketDebugInfo>

    /**
     * The Long in the Maybe is whatever the implementation's insert reports for the new record.
     */
    fun insertDeviceSocketDebugInfo(info: DeviceSocketDebugInfo): Maybe<Long>

    // DeviceInfoDao
    fun selectDeviceSocketAvailableInfo(devId: Int): Single<List<DeviceSocketAvailableInfo>>

    fun selectDeviceSocketAvailableInfo(
        devId: Int,
        type: DeviceSocketType
    ): Single<DeviceSocketAvailableInfo>

    fun insertDeviceSocketAvailableInfo(info: DeviceSocketAvailableInfo): Maybe<Long>
}

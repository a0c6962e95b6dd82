package com.zennedex.egloo.domain.repository.local.device

import androidx.sqlite.db.SimpleSQLiteQuery
import com.zennedex.egloo.core.bus.DeviceUpdateBus
import com.zennedex.egloo.core.model.Device
import com.zennedex.egloo.core.model.DeviceFirmware
import com.zennedex.egloo.core.model.DeviceSocketAvailableInfo
import com.zennedex.egloo.core.model.DeviceSocketDebugInfo
import com.zennedex.egloo.core.model.DeviceSocketType
import com.zennedex.egloo.core.util.CompileChecker
import com.zennedex.egloo.domain.database.device.dao.DeviceDao
import com.zennedex.egloo.domain.database.device.dao.DeviceFirmwareDao
import com.zennedex.egloo.domain.database.device.dao.DeviceInfoDao
import com.zennedex.egloo.domain.database.device.dao.LastLoadedDeviceDao
import com.zennedex.egloo.domain.database.device.data.LastLoadedDevice
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

class DeviceRepositoryImpl(
    private val deviceDao: DeviceDao,
    private val deviceFirmwareDao: DeviceFirmwareDao,
    private val lastLoadedDeviceDao: LastLoadedDeviceDao,
    private val deviceInfoDao: DeviceInfoDao,
) : DeviceRepository {

    override fun getLastLoadedDevice(
        vendor: String,
        email: String
    ): Single<List<LastLoadedDevice>> {
        return lastLoadedDeviceDao.select(vendor, email)
    }

    override fun updateLastLoadedDevice(
        vendor: String,
        email: String,
        deviceType: LastLoadedDevice.DeviceType,
        loadedDevices: List<LastLoadedDevice>
    ): Completable {
        // The DAO update is synchronous, so it is wrapped to run only when subscribed.
        return Completable.create {
            try {
                lastLoadedDeviceDao.update(
                    vendor,
                    email,
                    deviceType,
                    loadedDevices
                )
                it.onComplete()
            } catch (e: Throwable) {
                // tryOnError keeps the error from being thrown when the subscriber has already
                // disposed.
                it.tryOnError(e)
            }
        }
    }

    override fun selectDevices(): Single<List<Device>> {
        return deviceDao.select()
    }

    override fun selectDevice(devId: Int): Single<Device> {
        return deviceDao.select(devId)
    }

    override fun replaceDevices(devices: List<Device>): Completable {
        // The table is emptied before inserting, so only the given list remains. If deleteAll
        // fails, nothing is inserted.
        return deviceDao.deleteAll()
            .andThen(deviceDao.insertAll(devices))
    }

    override fun insertDevice(device: Device): Completable {
        // Removing any row with the same cam_id first makes this an upsert keyed on camId.
        return deviceDao.delete(device.camId)
            .andThen(deviceDao.insert(device))
            .doOnComplete {
                DeviceUpdateBus.notify(device.camId)
            }
    }

    override fun clearDevices(): Completable {
        // These deletes run in order, and a failure stops the later ones. Last-loaded device lists
        // are not cleared.
        return deviceDao.deleteAll()
            .andThen(deviceFirmwareDao.deleteAll())
            .andThen(deviceInfoDao.deleteAllDebugSocketInfo())
            .andThen(deviceInfoDao.deleteAllSocketAvailableInfo())
    }

    override fun updateDevice(devId: Int, fieldName: String, value: String): Maybe<Int> {
        // Bind arguments must follow placeholder order: the value goes first and devId goes last
        // for the WHERE clause.
        val args = mutableListOf<Any?>()
        val query =
            "Update device_table SET $fieldName = ?".let {
                // SQLite stores booleans as integers, so "true" and "false" strings are bound as 1
                // and 0.
                args.add(
                    when (value) {
                        "true" -> 1
                        "false" -> 0
                        else -> value
                    }
                )
                "$it WHERE cam_id = ?"
            }.also {
                args.add(devId)
            }

        return deviceDao.update(SimpleSQLiteQuery(query, args.toTypedArray()))
            .doOnComplete {
                DeviceUpdateBus.notify(devId)
            }
    }

    override fun updateDevice(devId: Int, updateMap: Map<String, String>): Maybe<Int> {
        val args = mutableListOf<Any?>()
        // Placeholders and args are added in map iteration order. For example, {name: "cam",
        // enabled: "true"} gives "Update device_table SET name = ?, enabled = ? WHERE cam_id = ?"
        // with args ["cam", 1, devId].
        val query = ArrayList<String>().let { list ->
            updateMap.forEach { column ->
                list.add(" ${column.key} = ?")
                args.add(
                    when (column.value) {
                        "true" -> 1
                        "false" -> 0
                        else -> column.value
                    }
                )
            }

            "Update device_table SET" + list.joinToString(",")
        }.let {
            "$it WHERE cam_id = ?"
        }.also {
            // devId is added after all values because the WHERE placeholder comes last.
            args.add(devId)
        }

        return deviceDao.update(SimpleSQLiteQuery(query, args.toTypedArray()))
            .doOnComplete {
                DeviceUpdateBus.notify(devId)
            }
    }

    override fun updateDevice(updateMap: Map<String, String>): Maybe<Int> {
        val args = mutableListOf<Any?>()
        val query = ArrayList<String>().let { list ->
            updateMap.forEach { column ->
                list.add(" ${column.key} = ?")
                args.add(
                    when (column.value) {
                        "true" -> 1
                        "false" -> 0
                        else -> column.value
                    }
                )
            }

            "Update device_table SET" + list.joinToString(",")
        }

        // This query has no WHERE clause, so the update applies to every row.
        return deviceDao.update(SimpleSQLiteQuery(query, args.toTypedArray()))
    }

    override fun deleteDevice(devId: Int): Completable {
        return deviceDao.delete(devId)
            .doOnComplete {
                DeviceUpdateBus.notify(devId)
            }
    }

    override fun replaceDeviceFirmware(deviceFirmwares: List<DeviceFirmware>): Completable {
        return deviceFirmwareDao.deleteAll()
            .andThen(deviceFirmwareDao.insertAll(deviceFirmwares))
    }

    override fun selectDeviceFirmware(): Single<List<DeviceFirmware>> {
        return deviceFirmwareDao.select()
    }

    override fun selectDeviceSocketDebugInfo(devId: Int): Single<DeviceSocketDebugInfo> {
        return deviceInfoDao.selectDebugSocketInfo(devId)
    }

    override fun insertDeviceSocketDebugInfo(info: DeviceSocketDebugInfo): Maybe<Long> {
        return deviceInfoDao.insertDebugSocketInfo(info)
            .doFinally {
                if (!CompileChecker.isBuildTypeRelease)
                    DeviceUpdateBus.notify(info.camId)
            }
    }

    override fun selectDeviceSocketAvailableInfo(devId: Int): Single<List<DeviceSocketAvailableInfo>> {
        return deviceInfoDao.selectSocketAvailableInfo(devId)
    }

    override fun selectDeviceSocketAvailableInfo(
        devId: Int,
        type: DeviceSocketType
    ): Single<DeviceSocketAvailableInfo> {
        return deviceInfoDao.selectSocketAvailableInfo(devId, type)
    }

    override fun insertDeviceSocketAvailableInfo(info: DeviceSocketAvailableInfo): Maybe<Long> {
        return deviceInfoDao.insertSocketAvailableInfo(info)
    }
}

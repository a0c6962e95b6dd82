/*
 * Room database for device records, firmware entries, the last loaded device lists and per-device
 * socket details. create opens "device.db", seeding it from a packaged asset the first time and
 * wiping it on version changes since no migrations are registered. DeviceConverter maps the enum
 * and map columns, and the four DAOs are the access points, with deviceInfoDao serving both socket
 * info tables.
 */
package com.zennedex.egloo.domain.database.device

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.zennedex.egloo.core.model.Device
import com.zennedex.egloo.core.model.DeviceFirmware
import com.zennedex.egloo.core.model.DeviceSocketAvailableInfo
import com.zennedex.egloo.core.model.DeviceSocketDebugInfo
import com.zennedex.egloo.domain.database.device.dao.DeviceDao
import com.zennedex.egloo.domain.database.device.dao.DeviceFirmwareDao
import com.zennedex.egloo.domain.database.device.dao.DeviceInfoDao
import com.zennedex.egloo.domain.database.device.dao.LastLoadedDeviceDao
import com.zennedex.egloo.domain.database.device.data.LastLoadedDevice

/**
 * The packaged asset's tables must match these entities and this version, or Room rejects it when
 * it is opened.
 */
@Database(
    entities = [
        Device::class,
        DeviceFirmware::class,
        LastLoadedDevice::class,
        DeviceSocketAvailableInfo::class,
        DeviceSocketDebugInfo::class
    ],
    version = 2,
    exportSchema = true
)
@TypeConverters(DeviceConverter::class)
abstract class DeviceDatabase : RoomDatabase() {
    abstract fun deviceDao(): DeviceDao
    abstract fun deviceFirmwareDao(): DeviceFirmwareDao
    abstract fun lastLoadedDeviceDao(): LastLoadedDeviceDao
    /**
     * Covers both the debug socket table and the socket availability table.
     */
    abstract fun deviceInfoDao(): DeviceInfoDao

    companion object {
        fun create(context: Context): DeviceDatabase {
            return Room.databaseBuilder(
                context,
                DeviceDatabase::class.java,
                "device.db"
            )
                .createFromAsset("database/device.db") // 에셋의 기본 device.db 사용
                .fallbackToDestructiveMigration()       // 업데이트 시 device.db 파일을 삭제하고 새로 생성합니다.
                .build()
        }
    }
}

/*
 * Tells Room how to store the device database's non-primitive columns. The three enum types are
 * saved as ordinal integers through BaseConverter, so reordering or inserting constants changes
 * how existing rows read back. A string-to-boolean map is stored as JSON text through one shared
 * Gson instance.
 */
package com.zennedex.egloo.domain.database.device

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zennedex.egloo.core.model.DeviceSocketType
import com.zennedex.egloo.core.model.SharedAuth
import com.zennedex.egloo.domain.database.BaseConverter
import com.zennedex.egloo.domain.database.device.data.LastLoadedDevice

internal class DeviceConverter : BaseConverter() {

    @TypeConverter
    fun deviceSocketTypeToInt(value: DeviceSocketType) = value.toInt()

    @TypeConverter
    fun intToDeviceSocketType(value: Int) = value.toEnum<DeviceSocketType>()

    @TypeConverter
    fun deviceTypeToInt(value: LastLoadedDevice.DeviceType) = value.toInt()

    /**
     * An ordinal outside the enum's range throws when the row is read.
     */
    @TypeConverter
    fun intToDeviceType(value: Int) = value.toEnum<LastLoadedDevice.DeviceType>()

    @TypeConverter
    fun sharedAuthToInt(value: SharedAuth) = value.toInt()

    @TypeConverter
    fun intToSharedAuth(value: Int) = value.toEnum<SharedAuth>()

    private val gson = Gson()

    @TypeConverter
    fun stringToMap(value: String?): Map<String, Boolean>? {
        // The TypeToken keeps the generic type, so Gson builds a Map of String to Boolean instead
        // of an untyped map.
        val mapType = object : TypeToken<Map<String, Boolean>>() {}.type
        return gson.fromJson(value, mapType)
    }

    @TypeConverter
    fun mapToString(map: Map<String, Boolean>?): String? {
        // A null map is written as the text "null", which fromJson reads back as null.
        return gson.toJson(map)
    }
}

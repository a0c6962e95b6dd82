/*
 * Lets Room store the three MediaTraffic enum fields as integer columns by saving each constant's
 * ordinal and reading it back as an index into values().
 */
package com.zennedex.egloo.domain.database.statistics

import androidx.room.TypeConverter
import com.zennedex.egloo.domain.database.BaseConverter
import com.zennedex.egloo.domain.database.statistics.data.MediaTraffic

class StatisticsConverter : BaseConverter() {
    @TypeConverter
    fun playTypeToInt(value: MediaTraffic.PlayType) = value.ordinal
    @TypeConverter
    fun intToPlayType(value: Int) = MediaTraffic.PlayType.values()[value]

    @TypeConverter
    fun connectTypeToInt(value: MediaTraffic.ConnectType) = value.ordinal
    @TypeConverter
    fun intToConnectType(value: Int) = MediaTraffic.ConnectType.values()[value]

    @TypeConverter
    fun svcTypeToInt(value: MediaTraffic.SvcType) = value.ordinal
    @TypeConverter
    fun intToSvcType(value: Int) = MediaTraffic.SvcType.values()[value]
}

/*
 * Stores two kinds of per-device socket details: debug info and availability per socket type. Each
 * kind has replacing inserts, whole-table clears and lookups by devId.
 */
package com.zennedex.egloo.domain.database.device.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zennedex.egloo.core.model.DeviceSocketAvailableInfo
import com.zennedex.egloo.core.model.DeviceSocketDebugInfo
import com.zennedex.egloo.core.model.DeviceSocketType
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

@Dao
interface DeviceInfoDao {

    /**
     * The Maybe emits the row id that the insert wrote.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDebugSocketInfo(info: DeviceSocketDebugInfo): Maybe<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSocketAvailableInfo(info: DeviceSocketAvailableInfo): Maybe<Long>

    @Query("delete from device_debug_socket_info")
    fun deleteAllDebugSocketInfo() : Completable

    @Query("delete from device_socket_available_info")
    fun deleteAllSocketAvailableInfo() : Completable

    /**
     * limit 1 picks a single row if several match; with none, the Single fails.
     */
    @Query("select * from device_debug_socket_info where devId=:devId limit 1")
    fun selectDebugSocketInfo(devId:Int) : Single<DeviceSocketDebugInfo>

    /**
     * type is bound as its ordinal integer through DeviceConverter, matching how the column was
     * written.
     */
    @Query("select * from device_socket_available_info where devId=:devId and type=:type limit 1")
    fun selectSocketAvailableInfo(devId:Int, type: DeviceSocketType) : Single<DeviceSocketAvailableInfo>

    /**
     * Unlike the single-row lookup, a device with no rows gives an empty list.
     */
    @Query("select * from device_socket_available_info where devId=:devId")
    fun selectSocketAvailableInfo(devId:Int) : Single<List<DeviceSocketAvailableInfo>>
}

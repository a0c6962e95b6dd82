/*
 * Keeps the firmware list as a whole: it is inserted in bulk, cleared in full, and read in full.
 */
package com.zennedex.egloo.domain.database.device.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zennedex.egloo.core.model.DeviceFirmware
import io.reactivex.Completable
import io.reactivex.Single

@Dao
interface DeviceFirmwareDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(deviceFirmwares:List<DeviceFirmware>) : Completable

    /**
     * Removes every row with no filter, unlike DeviceDao.deleteAll.
     */
    @Query("delete from device_firmware")
    fun deleteAll() : Completable

    @Query("select * from device_firmware")
    fun select() : Single<List<DeviceFirmware>>
}

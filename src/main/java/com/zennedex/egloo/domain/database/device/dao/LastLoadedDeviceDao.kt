/*
 * Tracks which devices were last loaded for each vendor, email and device type. update swaps one
 * group's rows for a new list, and select reads all groups for a vendor and email. The non-Rx
 * methods run synchronously, so callers must stay off the main thread, which Room refuses by
 * default.
 */
package com.zennedex.egloo.domain.database.device.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.zennedex.egloo.domain.database.device.data.LastLoadedDevice
import io.reactivex.Single

@Dao
interface LastLoadedDeviceDao {

    /**
     * The transaction makes delete and insert atomic, so a failed insert rolls back the deletion
     * and readers never see the group empty. The new rows are not checked to share the given
     * vendor, email or type.
     */
    @Transaction
    fun update(vendor:String,
               email:String,
               deviceType: LastLoadedDevice.DeviceType,
               loadedDevice:List<LastLoadedDevice>) {
        delete(vendor,email,deviceType)
        insert(loadedDevice)
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(device:List<LastLoadedDevice>)

    @Query("delete from last_loaded_device where vendor=:vendor and email=:email and type=:deviceType")
    fun delete(vendor:String, email:String, deviceType: LastLoadedDevice.DeviceType)

    /**
     * Not filtered by type, so rows of every device type for this vendor and email come back
     * together.
     */
    @Query("select * from last_loaded_device where vendor=:vendor and email=:email")
    fun select(vendor: String, email:String) : Single<List<LastLoadedDevice>>
}

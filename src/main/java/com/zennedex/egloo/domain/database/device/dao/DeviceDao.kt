/*
 * Stores device rows through RxJava streams that run on subscription. Inserts replace rows sharing
 * a primary key, while partial updates take caller-built SQL so only chosen columns change.
 */
package com.zennedex.egloo.domain.database.device.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery
import com.zennedex.egloo.core.model.Device
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

@Dao
interface DeviceDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(device: Device): Completable

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(device: List<Device>): Completable

    /**
     * 모든 컬럼에 대해 업데이트 하지 않고 전달된 column만 업데이트
     */
    @RawQuery(observedEntities = [Device::class])
    fun update(query: SupportSQLiteQuery): Maybe<Int>

    @Query("delete from device where devId=:devId")
    fun delete(devId: Int): Completable

    /**
     * Only rows whose control column equals 1 are removed; all other devices stay.
     */
    @Query("delete from device where control=1")
    fun deleteAll(): Completable

    @Query("select * from device")
    fun select(): Single<List<Device>>

    /**
     * Fails with an error when no device has this devId.
     */
    @Query("select * from device where devId=:devId")
    fun select(devId: Int): Single<Device>
}

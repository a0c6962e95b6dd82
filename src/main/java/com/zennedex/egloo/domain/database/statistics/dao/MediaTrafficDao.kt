/*
 * Room DAO for the mediaTraffic table whose reads return Single and writes return Completable, so
 * the work runs when the caller subscribes.
 */
package com.zennedex.egloo.domain.database.statistics.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.zennedex.egloo.domain.database.statistics.data.MediaTraffic
import io.reactivex.Completable
import io.reactivex.Single

@Dao
interface MediaTrafficDao {
    @Query("SELECT * FROM mediaTraffic")
    fun getAll(): Single<List<MediaTraffic>>

    /**
     * LIKE treats % and _ in vendor as wildcards; only rows ending at or before maxTime come back,
     * newest endTime first.
     */
    @Query("SELECT * FROM mediaTraffic WHERE vendor LIKE :vendor AND endTime <= :maxTime ORDER BY endTime DESC")
    fun getAll(vendor: String, maxTime: Long): Single<List<MediaTraffic>>

    @Insert
    fun insert(mediaTraffic: MediaTraffic): Completable

    @Delete
    fun delete(mediaTraffic: MediaTraffic): Completable

    @Query("DELETE FROM mediaTraffic")
    fun deleteAll(): Completable

    /**
     * BETWEEN includes both bounds, so rows whose endTime equals startTime or endTime are deleted
     * too.
     */
    @Query("DELETE FROM mediaTraffic WHERE vendor LIKE :vendor AND devId = :devId AND endTime between :startTime and :endTime")
    fun delete(vendor: String, devId: Int, startTime: Long, endTime: Long): Completable
}

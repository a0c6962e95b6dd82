/*
 * Reactive contract for stored media traffic records: queries emit lists, while inserts and
 * deletes only signal completion or an error.
 */
package com.zennedex.egloo.domain.repository.local.statistics.meidatraffic

import com.zennedex.egloo.domain.database.statistics.data.MediaTraffic

import io.reactivex.Completable
import io.reactivex.Single

import kotlin.ranges.LongRange

interface MediaTrafficRepository {
    fun getAll(): Single<List<MediaTraffic>>
    fun getAll(vendor: String, maxTime: Long): Single<List<MediaTraffic>>

    fun insert(mediaTraffic: MediaTraffic): Completable
    fun delete(mediaTraffic: MediaTraffic): Completable
    /**
     * Takes the time window as a range; the implementation passes its first and last values on as
     * bounds.
     */
    fun delete(vendor: String, devId: Int, timeRange: LongRange): Completable
    fun deleteAll(): Completable
}

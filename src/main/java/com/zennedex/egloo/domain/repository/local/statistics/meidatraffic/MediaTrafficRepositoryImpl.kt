/*
 * Forwards every media traffic call straight to the DAO, adding no scheduling, caching or error
 * handling; only the ranged delete reshapes its arguments.
 */
package com.zennedex.egloo.domain.repository.local.statistics.meidatraffic

import com.zennedex.egloo.domain.database.statistics.dao.MediaTrafficDao
import com.zennedex.egloo.domain.database.statistics.data.MediaTraffic

import io.reactivex.Completable
import io.reactivex.Single

import kotlin.ranges.LongRange

class MediaTrafficRepositoryImpl(private val mediaTrafficDao: MediaTrafficDao) : MediaTrafficRepository {
    override fun getAll(): Single<List<MediaTraffic>> = mediaTrafficDao.getAll()
    override fun getAll(vendor: String, maxTime: Long): Single<List<MediaTraffic>> = mediaTrafficDao.getAll(vendor, maxTime)
    override fun insert(mediaTraffic: MediaTraffic): Completable = mediaTrafficDao.insert(mediaTraffic)
    override fun delete(mediaTraffic: MediaTraffic): Completable = mediaTrafficDao.delete(mediaTraffic)
    /**
     * The range is split into its first and last values as given: 100L..200L becomes 100 and 200,
     * and an empty range such as 200L..100L passes 200 and 100 unchanged.
     */
    override fun delete(vendor: String, devId: Int, timeRange: LongRange): Completable = mediaTrafficDao.delete(vendor, devId, timeRange.first, timeRange.last)
    override fun deleteAll(): Completable = mediaTrafficDao.deleteAll()
}

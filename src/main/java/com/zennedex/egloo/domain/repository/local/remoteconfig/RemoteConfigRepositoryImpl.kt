/*
 * Backs the remote configuration contract with a DAO, treating the first stored row as the current
 * configuration and running the update inside a Completable.
 */
package com.zennedex.egloo.domain.repository.local.remoteconfig

import com.zennedex.egloo.domain.database.remoteconfig.dao.RemoteConfigDao
import com.zennedex.egloo.domain.database.remoteconfig.data.RemoteConfig

import io.reactivex.Completable
import io.reactivex.Single

class RemoteConfigRepositoryImpl(private val remoteConfigDao: RemoteConfigDao) : RemoteConfigRepository {
    override fun getRemoteConfig(): Single<RemoteConfig> {
        // An empty table makes first() throw inside map, so subscribers get an error instead of a
        // value.
        return remoteConfigDao.getAll().map { it.first() }
    }

    override fun updateRemoteConfig(remoteConfig: RemoteConfig): Completable {
        return Completable.create { emitter ->
            try {
                remoteConfigDao.update(remoteConfig)
                emitter.onComplete()
            } catch (e: Exception) {
                // tryOnError does nothing if the subscriber has already disposed, rather than
                // routing the error to the global handler.
                emitter.tryOnError(e)
            }

        }
    }
}

/*
 * Reactive contract for the stored remote configuration: reading emits one value, and updating
 * only signals completion or an error.
 */
package com.zennedex.egloo.domain.repository.local.remoteconfig

import com.zennedex.egloo.domain.database.remoteconfig.data.RemoteConfig

import io.reactivex.Completable
import io.reactivex.Single

interface RemoteConfigRepository {
    fun getRemoteConfig(): Single<RemoteConfig>
    fun updateRemoteConfig(remoteConfig: RemoteConfig): Completable
}

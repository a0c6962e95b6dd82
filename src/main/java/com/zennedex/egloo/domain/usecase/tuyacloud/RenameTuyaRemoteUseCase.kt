/*
 * Renames a remote on an infrared device by wrapping the remote id and new name in a RemoteModify
 * request, sending it through the repository's put call and returning that Single<Boolean>
 * unchanged.
 */
package com.zennedex.egloo.domain.usecase.tuyacloud

import com.zennedex.egloo.domain.repository.TuyaCloudRepository
import com.zennedex.egloo.libnetwork.tuyacloud.TuyaCloudRequest
import io.reactivex.Single
import org.koin.dsl.module

class RenameTuyaRemoteUseCase(private val tuyaCloudRepository: TuyaCloudRepository) {

    operator fun invoke(
        deviceId: String,
        remoteId: String,
        name: String
    ): Single<Boolean> =
        tuyaCloudRepository.putInfrared(
            deviceId,
            TuyaCloudRequest.Infrared.RemoteModify(
                remoteId,
                name
            )
        )

    companion object {
        val modules = module {
            factory { RenameTuyaRemoteUseCase(get()) }
        }
    }
}

/*
 * Sends a set of learned infrared codes for the remote named by remoteId by passing the device id,
 * remote id and request body unchanged to the Tuya cloud repository.
 */
package com.zennedex.egloo.domain.usecase.tuyacloud

import com.zennedex.egloo.core.model.TuyaCloudResponse
import com.zennedex.egloo.domain.repository.TuyaCloudRepository
import com.zennedex.egloo.libnetwork.tuyacloud.TuyaCloudRequest
import io.reactivex.Single
import org.koin.dsl.module

class UpdateTuyaRemoteDIYUseCase(
    private val tuyaCloudRepository: TuyaCloudRepository
) {

    operator fun invoke(
        deviceId: String,
        remoteId: String,
        body: TuyaCloudRequest.Infrared.RemoteLearningCodes
    ): Single<TuyaCloudResponse.Infrared.RemoteId> = tuyaCloudRepository.putInfraredsLearningRemote(
        infraredId = deviceId,
        remoteId = remoteId,
        body = body
    )

    companion object {
        val modules = module {
            factory { UpdateTuyaRemoteDIYUseCase(get()) }
        }
    }
}

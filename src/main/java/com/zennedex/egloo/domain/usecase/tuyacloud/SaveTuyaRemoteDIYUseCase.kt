/*
 * Posts a prepared RemoteLearningCodes body for the given device through the repository and
 * returns a Single carrying the RemoteId the repository yields.
 */
package com.zennedex.egloo.domain.usecase.tuyacloud

import com.zennedex.egloo.core.model.TuyaCloudResponse
import com.zennedex.egloo.domain.repository.TuyaCloudRepository
import com.zennedex.egloo.libnetwork.tuyacloud.TuyaCloudRequest
import io.reactivex.Single
import org.koin.dsl.module

class SaveTuyaRemoteDIYUseCase(private val tuyaCloudRepository: TuyaCloudRepository) {

    operator fun invoke(
        deviceId: String,
        body: TuyaCloudRequest.Infrared.RemoteLearningCodes
    ): Single<TuyaCloudResponse.Infrared.RemoteId> =
        tuyaCloudRepository.postInfraredsLearningCodes(deviceId, body)

    companion object {
        val modules = module {
            // A fresh use case for each injection.
            factory { SaveTuyaRemoteDIYUseCase(get()) }
        }
    }
}

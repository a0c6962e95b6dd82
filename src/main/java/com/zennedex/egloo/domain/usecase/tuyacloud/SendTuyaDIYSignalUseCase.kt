/*
 * Posts a DIY code string to one infrared remote through the Tuya cloud repository, wrapped as a
 * RemoteLearningCode, and registers this use case in Koin.
 */
package com.zennedex.egloo.domain.usecase.tuyacloud

import com.zennedex.egloo.domain.repository.TuyaCloudRepository
import com.zennedex.egloo.libnetwork.tuyacloud.TuyaCloudRequest
import io.reactivex.Single
import org.koin.dsl.module

class SendTuyaDIYSignalUseCase(
    private val tuyaCloudRepository: TuyaCloudRepository
) {

    fun invoke(deviceId: String, remoteId: String, code: String): Single<Boolean> {
        return tuyaCloudRepository.postInfraredsDIYCode(deviceId, remoteId, TuyaCloudRequest.Infrared.RemoteLearningCode(code))
    }

    companion object {

        val modules = module {
            // Each injection gets a fresh instance, with get() resolving the shared
            // TuyaCloudRepository binding.
            factory { SendTuyaDIYSignalUseCase(get()) }
        }

    }

}

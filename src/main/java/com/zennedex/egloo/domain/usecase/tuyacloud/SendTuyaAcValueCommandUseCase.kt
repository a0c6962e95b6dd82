/*
 * Sends a valued air-conditioner command to one infrared remote through the Tuya cloud repository,
 * and registers this use case in a Koin module.
 */
package com.zennedex.egloo.domain.usecase.tuyacloud

import com.zennedex.egloo.domain.repository.TuyaCloudRepository
import com.zennedex.egloo.libnetwork.tuyacloud.TuyaCloudRequest
import io.reactivex.Single
import org.koin.dsl.module

class SendTuyaAcValueCommandUseCase(
    private val tuyaCloudRepository: TuyaCloudRepository
) {

    /**
     * Packs code and value into a RemoteAcCommand; the repository's Single is returned unchanged,
     * with no added mapping or error handling.
     */
    fun invoke(deviceId: String, remoteId: String, code: String, value: Int): Single<Boolean> {
        return tuyaCloudRepository.postInfraredsAirConditionersCommand(deviceId, remoteId, TuyaCloudRequest.Infrared.RemoteAcCommand(code, value))
    }

    companion object {

        val modules = module {
            factory { SendTuyaAcValueCommandUseCase(get()) }
        }

    }

}

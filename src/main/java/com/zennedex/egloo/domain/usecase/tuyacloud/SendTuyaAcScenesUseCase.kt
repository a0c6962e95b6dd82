/*
 * Sends an air-conditioner scene (power, mode, temperature, wind) for one remote on a device
 * through the Tuya cloud repository.
 */
package com.zennedex.egloo.domain.usecase.tuyacloud

import com.zennedex.egloo.domain.repository.TuyaCloudRepository
import com.zennedex.egloo.libnetwork.tuyacloud.TuyaCloudRequest

import io.reactivex.Single

import org.koin.dsl.module

/**
 * 전송할 ac 명령을 전송한다.
 */
class SendTuyaAcScenesUseCase(private val tuyaCloudRepository: TuyaCloudRepository) {
    /**
     * Any of the four settings may be null and is passed to RemoteAcSceneCommand unchanged, so no
     * defaults are filled in here. The Single comes straight from the repository.
     */
    operator fun invoke(
        deviceId: String, remoteId: String,
        power: Int?, mode: Int?, temp: Int?, wind: Int?
    ): Single<Boolean> =
        tuyaCloudRepository.postInfraredsAirConditionersScenesCommand(
            deviceId, remoteId, TuyaCloudRequest.Infrared.RemoteAcSceneCommand(
                power, mode, temp, wind
            )
        )

    companion object {
        val modules = module {
            factory { SendTuyaAcScenesUseCase(get()) }
        }
    }
}

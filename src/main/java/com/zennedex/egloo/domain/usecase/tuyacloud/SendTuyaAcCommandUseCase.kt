/*
 * Sends one air-conditioner test command to a device through the Tuya cloud repository.
 */
package com.zennedex.egloo.domain.usecase.tuyacloud

import com.zennedex.egloo.domain.repository.TuyaCloudRepository
import com.zennedex.egloo.libnetwork.tuyacloud.TuyaCloudRequest

import io.reactivex.Single

import org.koin.dsl.module

/**
 * 테스트 명령을 전송한다.
 */
class SendTuyaAcCommandUseCase(private val tuyaCloudRepository: TuyaCloudRepository) {
    /**
     * deviceId is passed on its own. The other four arguments form the RemoteAcTestCommand body in
     * the same order.
     */
    operator fun invoke(
        deviceId: String, remoteIndex: String, categoryId: String,
        code: String, value: Int
    ): Single<Boolean> = tuyaCloudRepository.postInfraredsAcTestingCommand(
        deviceId, TuyaCloudRequest.Infrared.RemoteAcTestCommand(
            remoteIndex, categoryId, code, value
        )
    )

    companion object {
        val modules = module {
            // Koin factory that builds a new instance for each injection, with the repository
            // supplied by get().
            factory { SendTuyaAcCommandUseCase(get()) }
        }
    }
}

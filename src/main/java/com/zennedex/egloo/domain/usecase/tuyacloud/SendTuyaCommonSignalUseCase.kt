/*
 * Sends an integer key as a raw command to one infrared remote through the Tuya cloud repository,
 * and registers this use case in Koin.
 */
package com.zennedex.egloo.domain.usecase.tuyacloud

import com.zennedex.egloo.domain.repository.TuyaCloudRepository
import com.zennedex.egloo.libnetwork.tuyacloud.TuyaCloudRequest
import io.reactivex.Single
import org.koin.dsl.module

class SendTuyaCommonSignalUseCase(
    private val tuyaCloudRepository: TuyaCloudRepository
) {

    fun invoke(deviceId: String, remoteId: String, key: Int): Single<Boolean> {
        return tuyaCloudRepository.postInfraredsRemotesRaw(deviceId, remoteId, TuyaCloudRequest.Infrared.RemoteRawCommand(key))
    }

    companion object {

        val modules = module {
            // factory makes a new instance on each injection; get() only succeeds if a
            // TuyaCloudRepository is bound in some loaded Koin module.
            factory { SendTuyaCommonSignalUseCase(get()) }
        }

    }

}

/*
 * Sends a raw infrared test command through the Tuya cloud repository as an injectable use case.
 */
package com.zennedex.egloo.domain.usecase.tuyacloud

import com.zennedex.egloo.domain.repository.TuyaCloudRepository
import com.zennedex.egloo.libnetwork.tuyacloud.TuyaCloudRequest

import io.reactivex.Single

import org.koin.dsl.module

/**
 * 발신 가능한 Raw 명령의 인덱스를 전송한다.
 */

class SendTestRawCommandUseCase(private val tuyaCloudRepository: TuyaCloudRepository) {
    /**
     * Packs remote_index, categoryId and rawKey into the request body and passes infraredId beside
     * it. The repository's Single is returned unchanged.
     */
    operator fun invoke(infraredId: String, remote_index: String, categoryId: String, rawKey: Int): Single<Boolean> =
        tuyaCloudRepository.postInfraredsTestingRawCommand(
            infraredId,
            TuyaCloudRequest.Infrared.RemoteTestRawCommand(remote_index, categoryId, rawKey)
        )

    companion object {
        val modules = module {
            // Koin factory that builds a new instance for each injection, with the repository
            // supplied by get().
            factory { SendTestRawCommandUseCase(get()) }
        }
    }
}

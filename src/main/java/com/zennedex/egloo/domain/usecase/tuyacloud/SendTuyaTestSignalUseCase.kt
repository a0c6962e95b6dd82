/*
 * Passes an infrared test-signal request unchanged to the Tuya cloud repository and hands back its
 * Single<Boolean>; nothing is checked or mapped here.
 */
package com.zennedex.egloo.domain.usecase.tuyacloud

import com.zennedex.egloo.domain.repository.TuyaCloudRepository
import io.reactivex.Single
import org.koin.dsl.module

class SendTuyaTestSignalUseCase(
    private val tuyaCloudRepository: TuyaCloudRepository
) {

    operator fun invoke(
        infraredId: String,
        index: String,
        categoryId: String,
        code: String
    ): Single<Boolean> = tuyaCloudRepository.postInfraredsTestingCommand(
        infraredId = infraredId,
        index = index,
        categoryId = categoryId,
        code = code
    )

    companion object {
        val modules = module {
            // factory builds a new instance for each injection, and get() resolves the repository
            // from Koin.
            factory { SendTuyaTestSignalUseCase(get()) }
        }
    }
}

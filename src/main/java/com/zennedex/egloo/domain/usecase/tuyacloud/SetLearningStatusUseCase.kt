/*
 * Switches infrared learning on or off for a device by delegating to the Tuya cloud repository,
 * which answers with a Single<Long>.
 */
package com.zennedex.egloo.domain.usecase.tuyacloud

import com.zennedex.egloo.domain.repository.TuyaCloudRepository
import io.reactivex.Single
import org.koin.dsl.module

class SetLearningStatusUseCase(
    private val tuyaCloudRepository: TuyaCloudRepository
) {

    operator fun invoke(
        deviceId: String,
        state: Boolean
    ): Single<Long> = tuyaCloudRepository.putInfraredsLearningState(
        infraredId = deviceId,
        state = state
    )

    companion object {
        val modules = module {
            factory { SetLearningStatusUseCase(get()) }
        }
    }
}

/*
 * Exposes deleting a device's infrared timer group as one callable object, provided through Koin.
 */
package com.zennedex.egloo.domain.usecase.tuya.infrared

import com.zennedex.egloo.domain.repository.TuyaCloudRepository
import io.reactivex.Completable
import org.koin.dsl.module

class DeleteTuyaInfraredTimerUseCase(
    private val tuyaCloud: TuyaCloudRepository
) {

    /**
     * Goes to the cloud repository, unlike the two schedule-deleting use cases, which call
     * AccpRepository.
     */
    operator fun invoke(devId: String, groupId: String): Completable = tuyaCloud.deleteTimer(devId, groupId)

    companion object {
        val modules = module {
            factory { DeleteTuyaInfraredTimerUseCase(get()) }
        }
    }
}

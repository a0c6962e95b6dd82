/*
 * Returns the schedule groups for one remote id as a Single by passing the call straight to
 * AccpRepository, and registers itself in Koin as a factory.
 */
package com.zennedex.egloo.domain.usecase.tuya.infrared

import com.zennedex.egloo.core.model.AccpResponse
import com.zennedex.egloo.domain.repository.AccpRepository
import io.reactivex.Single
import org.koin.dsl.module

class GetTuyaDeviceScheduleUseCase(
    private val accp: AccpRepository
) {
    operator fun invoke(remoteId: String): Single<List<AccpResponse.TuyaSchedGroup>> = accp.getTuyaDeviceSchedule(remoteId)

    companion object {
        val modules = module {
            factory { GetTuyaDeviceScheduleUseCase(get()) }
        }
    }
}

/*
 * Passes a device id to the repository's getCamPlanWaiting and returns its Flowable of waiting
 * plans unchanged.
 */
package com.zennedex.egloo.domain.usecase.device.plan

import com.zennedex.egloo.core.model.AccpResponse
import com.zennedex.egloo.domain.repository.AccpRepository
import io.reactivex.Flowable
import org.koin.dsl.module

class GetDeviceWaitingPlanListUseCase(private val accp: AccpRepository) {
    operator fun invoke(devId: Int): Flowable<List<AccpResponse.WaitingPlan>> =
        accp.getCamPlanWaiting(devId)

    companion object {
        val modules = module {
            // Koin factory: each injection gets a new instance, with the repository resolved by
            // get().
            factory { GetDeviceWaitingPlanListUseCase(get()) }
        }
    }
}

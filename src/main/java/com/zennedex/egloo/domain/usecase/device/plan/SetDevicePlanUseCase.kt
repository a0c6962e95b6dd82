/*
 * Assigns a plan to a device by passing both ids to the repository's putCamPlan and returning its
 * Completable unchanged.
 */
package com.zennedex.egloo.domain.usecase.device.plan

import com.zennedex.egloo.domain.repository.AccpRepository
import io.reactivex.Completable
import org.koin.dsl.module

class SetDevicePlanUseCase(private val accp: AccpRepository) {
    operator fun invoke(devId: Int, planId: Int): Completable =
        accp.putCamPlan(devId, planId)

    companion object {
        val modules = module {
            factory { SetDevicePlanUseCase(get()) }
        }
    }
}

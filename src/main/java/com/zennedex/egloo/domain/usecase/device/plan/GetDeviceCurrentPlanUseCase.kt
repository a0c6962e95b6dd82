/*
 * Gets a device's current plan by passing the device id straight to the repository. The Koin
 * module registers it as a factory, so each injection builds a new instance.
 */
package com.zennedex.egloo.domain.usecase.device.plan

import com.zennedex.egloo.core.model.AccpResponse
import com.zennedex.egloo.domain.repository.AccpRepository
import io.reactivex.Single
import org.koin.dsl.module

class GetDeviceCurrentPlanUseCase(private val accp: AccpRepository) {

    fun invoke(devId: Int): Single<AccpResponse.CurrentPlan> =
        accp.getCamPlanCurrent(devId)

    companion object {
        val modules = module {
            factory {
                GetDeviceCurrentPlanUseCase(get())
            }
        }
    }
}

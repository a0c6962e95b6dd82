/*
 * Registers a device: sends its camera details through the service repository, then assigns a plan
 * through the account repository only when a plan id is given.
 */
package com.zennedex.egloo.domain.usecase.device.reg

import com.zennedex.egloo.domain.repository.AccpRepository
import com.zennedex.egloo.domain.repository.SvcpRepository
import com.zennedex.egloo.libnetwork.svcp.SvcpRequest
import io.reactivex.Completable
import org.koin.dsl.module
import retrofit2.HttpException

class RegisterDeviceUseCase(
    private val accp: AccpRepository,
    private val svcp: SvcpRepository
) {
    operator fun invoke(devId: Int, camera: SvcpRequest.Camera, planId: Int? = null): Completable =
        svcp.putCamera(devId, camera).andThen(
            planId?.let {
                // andThen subscribes this only after putCamera completes, so a putCamera error
                // skips the plan step.
                accp.putCamPlan(devId, it)
                    // An HTTP 204 reply to the plan request counts as success
                    .onErrorComplete {
                        ((it as? HttpException)?.code() == 204)
                    }
            } ?: Completable.complete()
        )

    companion object {
        val modules = module {
            factory { RegisterDeviceUseCase(get(), get()) }
        }
    }
}

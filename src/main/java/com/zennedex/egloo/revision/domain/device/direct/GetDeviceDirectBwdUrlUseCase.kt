/*
 * Builds a device's direct URL by asking GetDeviceHttpAvailableUrlInfoUseCase for its available
 * HTTP URL info and mapping that result through generateBwdUrl.
 */
package com.zennedex.egloo.revision.domain.device.direct

import com.zennedex.egloo.core.model.Device
import com.zennedex.egloo.domain.usecase.monitor.GetDeviceHttpAvailableUrlInfoUseCase
import io.reactivex.Single
import org.koin.dsl.module

class GetDeviceDirectBwdUrlUseCase(
    private val getDeviceHttpAvailableUrlInfoUseCase: GetDeviceHttpAvailableUrlInfoUseCase
) {
    /**
     * An error from the lookup passes through the Single unchanged, and generateBwdUrl runs only
     * on a successful emission.
     */
    operator fun invoke(device: Device): Single<String> =
        getDeviceHttpAvailableUrlInfoUseCase(device)
            .map { it.generateBwdUrl() }

    companion object {
        val modules = module {
            factory {
                GetDeviceDirectBwdUrlUseCase(
                    getDeviceHttpAvailableUrlInfoUseCase = get()
                )
            }
        }
    }
}

/*
 * Passes an indicator on/off request for one device straight to the repository and returns its
 * Single unchanged.
 */
package com.zennedex.egloo.revision.domain.tuya

import com.zennedex.egloo.domain.repository.TuyaRepository
import io.reactivex.Single
import org.koin.dsl.module

class SetTuyaDeviceIndicatorUseCase(private val tuya: TuyaRepository) {

    operator fun invoke(devId: String, enable: Boolean): Single<Unit> {
        return tuya.setDeviceIndicator(devId, enable)
    }

    companion object {

        val modules = module {
            // Each injection gets a new instance, and get() supplies the repository.
            factory { SetTuyaDeviceIndicatorUseCase(get()) }
        }
    }
}

/*
 * Reads a device's indicator state as a Single<Boolean> straight from the repository; Koin creates
 * a new use case per injection.
 */
package com.zennedex.egloo.revision.domain.tuya

import com.zennedex.egloo.domain.repository.TuyaRepository
import io.reactivex.Single
import org.koin.dsl.module

class GetTuyaDeviceIndicatorUseCase(
        private val tuya: TuyaRepository
) {

    operator fun invoke(devId: String): Single<Boolean> {
        return tuya.getDeviceIndicator(devId)
    }

    companion object {
        val modules = module {
            factory { GetTuyaDeviceIndicatorUseCase(get()) }
        }
    }
}

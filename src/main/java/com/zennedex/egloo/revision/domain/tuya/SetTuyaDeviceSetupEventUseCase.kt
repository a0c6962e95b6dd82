/*
 * Hands a device's TuyaDeviceSetupEvent to the repository and returns the repository's Single
 * unchanged, with no mapping or error handling added.
 */
package com.zennedex.egloo.revision.domain.tuya

import com.zennedex.egloo.domain.data.TuyaDeviceSetupEvent
import com.zennedex.egloo.domain.repository.TuyaRepository
import io.reactivex.Single
import org.koin.dsl.module

class SetTuyaDeviceSetupEventUseCase(private val tuya: TuyaRepository) {

    operator fun invoke(devId: String, deviceSetupEvent: TuyaDeviceSetupEvent): Single<Unit> {
        return tuya.setDeviceSetupEvent(devId, deviceSetupEvent)
    }

    companion object {

        val modules = module {
            // Registered as a factory, so each injection gets a new instance.
            factory { SetTuyaDeviceSetupEventUseCase(get()) }
        }
    }
}

/*
 * Wraps one repository call, which fetches a device's setup event as a Single, in a use case that
 * can be invoked like a function and injected through Koin.
 */
package com.zennedex.egloo.revision.domain.tuya

import com.zennedex.egloo.domain.data.TuyaDeviceSetupEvent
import com.zennedex.egloo.domain.repository.TuyaRepository
import io.reactivex.Single
import org.koin.dsl.module

class GetTuyaDeviceSetupEventUseCase(private val tuya: TuyaRepository) {

    operator fun invoke(devId: String): Single<TuyaDeviceSetupEvent> {
        return tuya.getDeviceSetupEvent(devId)
    }

    companion object {
        val modules = module {
            // Factory scope, so each injection builds a new instance.
            factory { GetTuyaDeviceSetupEventUseCase(get()) }
        }
    }
}

/*
 * Wraps the repository call for a device's TuyaDeviceSetupSD data in a Single-returning use case
 * that Koin can inject.
 */
package com.zennedex.egloo.revision.domain.tuya

import com.zennedex.egloo.domain.data.TuyaDeviceSetupSD
import com.zennedex.egloo.domain.repository.TuyaRepository
import io.reactivex.Single
import org.koin.dsl.module

class GetTuyaDeviceSetupSdUseCase(private val tuya: TuyaRepository) {

    operator fun invoke(devId: String): Single<TuyaDeviceSetupSD> {
        return tuya.getDeviceSetupSD(devId)
    }

    companion object {
        val modules = module {
            // get() resolves TuyaRepository from Koin, so a module providing it must be loaded as
            // well.
            factory { GetTuyaDeviceSetupSdUseCase(get()) }
        }
    }
}

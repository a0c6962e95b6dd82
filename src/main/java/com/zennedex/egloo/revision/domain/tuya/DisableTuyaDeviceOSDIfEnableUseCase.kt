/*
 * Lets callers run the repository's OSD-disable call for a device id as a plain function call,
 * returning the repository's Single unchanged.
 */
package com.zennedex.egloo.revision.domain.tuya

import com.zennedex.egloo.domain.repository.TuyaRepository
import io.reactivex.Single
import org.koin.dsl.module

class DisableTuyaDeviceOSDIfEnableUseCase(
    private val tuya: TuyaRepository
) {

    operator fun invoke(devId: String): Single<Unit> {
        return tuya.disableDeviceOSDIfEnable(devId)
    }

    companion object {
        val modules = module {
            // A fresh instance per injection; get() supplies the TuyaRepository.
            factory { DisableTuyaDeviceOSDIfEnableUseCase(get()) }
        }
    }
}

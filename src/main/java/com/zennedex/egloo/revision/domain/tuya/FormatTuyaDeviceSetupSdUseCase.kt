/*
 * Lets callers start the repository's SD formatting call for a device id by invoking the use case;
 * Koin builds a new one per injection.
 */
package com.zennedex.egloo.revision.domain.tuya

import com.zennedex.egloo.domain.repository.TuyaRepository
import io.reactivex.Single
import org.koin.dsl.module

class FormatTuyaDeviceSetupSdUseCase(
    private val tuya: TuyaRepository
) {

    operator fun invoke(devId: String): Single<Unit> {
        return tuya.formatDeviceSetupSD(devId)
    }

    companion object {
        val modules = module {
            factory { FormatTuyaDeviceSetupSdUseCase(get()) }
        }
    }
}

/*
 * Deletes a Tuya device by passing its id to the repository, with a Koin factory giving each
 * injection a new instance.
 */
package com.zennedex.egloo.revision.domain.tuya

import com.zennedex.egloo.domain.repository.TuyaRepository
import org.koin.dsl.module

class DeleteTuyaDeviceUseCase(private val tuya: TuyaRepository) {
    operator fun invoke(devId : String) = tuya.deleteDevice(devId)
    companion object{
        val modules = module {
            factory{ DeleteTuyaDeviceUseCase(get()) }
        }
    }
}

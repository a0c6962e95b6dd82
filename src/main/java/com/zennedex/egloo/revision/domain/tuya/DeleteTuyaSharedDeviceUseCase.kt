/*
 * Removes a shared Tuya device through deleteSharedDevice, a separate repository call from plain
 * device deletion, and Koin builds a new instance per injection.
 */
package com.zennedex.egloo.revision.domain.tuya

import com.zennedex.egloo.domain.repository.TuyaRepository
import org.koin.dsl.module

class DeleteTuyaSharedDeviceUseCase(private val tuya: TuyaRepository) {
    operator fun invoke(devId : String) = tuya.deleteSharedDevice(devId)
    companion object{
        val modules = module {
            factory{ DeleteTuyaSharedDeviceUseCase(get()) }
        }
    }
}

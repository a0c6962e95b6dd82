/*
 * Hands a device's TuyaDeviceSetupVA to the repository and returns its Single unchanged, so any
 * errors arrive through that Single.
 */
package com.zennedex.egloo.revision.domain.tuya

import com.zennedex.egloo.domain.data.TuyaDeviceSetupVA
import com.zennedex.egloo.domain.repository.TuyaRepository
import io.reactivex.Single
import org.koin.dsl.module

class SetTuyaDeviceSetupVideoAudioUseCase(private val tuya: TuyaRepository) {

    operator fun invoke(devId: String, deviceSetupVA: TuyaDeviceSetupVA): Single<Unit> {
        return tuya.setDeviceSetupVA(devId, deviceSetupVA)
    }

    companion object {

        val modules = module {
            // Koin builds a new instance per injection and resolves TuyaRepository with get().
            factory { SetTuyaDeviceSetupVideoAudioUseCase(get()) }
        }
    }
}

/*
 * Wraps the repository call for a device's TuyaDeviceSetupVA data in a Single-returning use case,
 * registered as a Koin factory.
 */
package com.zennedex.egloo.revision.domain.tuya

import com.zennedex.egloo.domain.data.TuyaDeviceSetupVA
import com.zennedex.egloo.domain.repository.TuyaRepository
import io.reactivex.Single
import org.koin.dsl.module

class GetTuyaDeviceSetupVideoAudioUseCase(private val tuya: TuyaRepository) {

    /**
     * Called as useCase(devId), and devId reaches the repository unchanged because nothing here
     * checks it.
     */
    operator fun invoke(devId: String): Single<TuyaDeviceSetupVA> {
        return tuya.getDeviceSetupVA(devId)
    }

    companion object {
        val modules = module {
            factory { GetTuyaDeviceSetupVideoAudioUseCase(get()) }
        }
    }
}

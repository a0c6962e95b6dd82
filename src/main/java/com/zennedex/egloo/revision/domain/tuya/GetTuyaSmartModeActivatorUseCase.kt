/*
 * Passes Wi-Fi credentials and an activation listener to the Tuya repository to obtain a
 * smart-mode device activator, registered with Koin as a factory.
 */
package com.zennedex.egloo.revision.domain.tuya

import com.zennedex.egloo.domain.repository.TuyaRepository
import com.tuya.smart.sdk.api.ITuyaActivator
import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener
import io.reactivex.Single
import org.koin.dsl.module

class GetTuyaSmartModeActivatorUseCase(private val tuya: TuyaRepository) {

    companion object {
        val modules = module {
            factory { GetTuyaSmartModeActivatorUseCase(get()) }
        }
    }

    /**
     * ssid, pwd and listener reach the repository unchanged, so any callbacks to the listener come
     * from the repository's activator.
     */
    operator fun invoke(ssid: String, pwd: String, listener: ITuyaSmartActivatorListener): Single<ITuyaActivator> {
        return tuya.getSmartModeActivator(ssid, pwd, listener)
    }
}

/*
 * Reports whether the device provider sees an LTE connection; Koin builds a new instance per
 * injection.
 */
package com.zennedex.egloo.revision.domain.app

import com.zennedex.egloo.domain.provider.DeviceInfoProvider
import org.koin.dsl.module

class GetAppConnectedLteUseCase(private val device: DeviceInfoProvider) {

    fun invoke(): Boolean {
        return device.isConnectedLte()
    }

    companion object {
        val modules = module {
            factory { GetAppConnectedLteUseCase(get()) }
        }
    }
}

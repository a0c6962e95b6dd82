/*
 * Asks the service to start a Wi-Fi update for a device and returns the service's Wi-Fi reply as a
 * Single.
 */
package com.zennedex.egloo.revision.domain.device

import com.zennedex.egloo.core.model.CommonResponse
import com.zennedex.egloo.core.model.Device
import com.zennedex.egloo.domain.repository.SvcpRepository
import io.reactivex.Single
import org.koin.dsl.module

class StartDeviceWifiUpdateUseCase(private val svcp: SvcpRepository) {

    /**
     * Only the device's camId is sent, and the Single emits once with the repository's response or
     * fails with its error.
     */
    operator fun invoke(device: Device): Single<CommonResponse.Wifi> {
        return svcp.getCamWifiUpdate(device.camId)
    }

    companion object {
        val modules = module {
            factory { StartDeviceWifiUpdateUseCase(get()) }
        }
    }
}

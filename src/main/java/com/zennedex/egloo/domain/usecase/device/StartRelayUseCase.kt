/*
 * Asks the SVCP repository to start a relay for a device and returns the result as a Completable;
 * Koin builds a new instance per injection.
 */
package com.zennedex.egloo.domain.usecase.device

import com.zennedex.egloo.core.model.Device
import com.zennedex.egloo.core.util.ErrorUtils
import com.zennedex.egloo.domain.repository.SvcpRepository
import com.zennedex.egloo.libnetwork.svcp.SvcpRequest
import io.reactivex.Completable
import org.koin.dsl.module

class StartRelayUseCase(private val svcp: SvcpRepository) {
    operator fun invoke(device: Device): Completable {
        // Devices without firmware enabled fail with an HTTP 500 error
        return if (device.firmwareEnable)
            // The relay request is addressed by camId and carries the device's model and version.
            svcp.putRelayStart(device.camId, SvcpRequest.RelayRequest(device.model, device.version))
        else
            Completable.error(ErrorUtils.HTTP_EXCEPTION_500)
    }

    companion object {
        val modules = module {
            factory { StartRelayUseCase(get()) }
        }
    }
}

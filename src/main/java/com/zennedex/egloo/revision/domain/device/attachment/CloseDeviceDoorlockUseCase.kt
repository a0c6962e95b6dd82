/*
 * Sends a close request for the door lock of a camera device through SvcpRepository and passes
 * back the device status it returns.
 */
package com.zennedex.egloo.revision.domain.device.attachment

import com.zennedex.egloo.core.model.SvcpResponse
import com.zennedex.egloo.domain.repository.SvcpRepository
import io.reactivex.Single
import org.koin.dsl.module

class CloseDeviceDoorlockUseCase(private val svcp: SvcpRepository) {

    operator fun invoke(devId: Int): Single<SvcpResponse.DeviceStatus> {
        return svcp.putCamDoorlockClose(devId)
    }

    companion object {
        val modules = module {
            // A factory binding gives each injection its own instance, resolving SvcpRepository
            // from the Koin graph.
            factory { CloseDeviceDoorlockUseCase(get()) }
        }
    }
}

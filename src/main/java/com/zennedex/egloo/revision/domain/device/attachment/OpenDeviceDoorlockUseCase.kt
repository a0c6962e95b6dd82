/*
 * Requests a doorlock open for a device id through the repository; the returned Single emits one
 * device status or an error.
 */
package com.zennedex.egloo.revision.domain.device.attachment

import com.zennedex.egloo.core.model.SvcpResponse
import com.zennedex.egloo.domain.repository.SvcpRepository
import io.reactivex.Single
import org.koin.dsl.module

class OpenDeviceDoorlockUseCase(private val svcp: SvcpRepository) {
    fun invoke(devId: Int): Single<SvcpResponse.DeviceStatus> = svcp.putCamDoorlockOpen(devId)

    companion object {
        val modules = module {
            // A factory like the other attachment use cases, so no instance is shared between
            // injections.
            factory { OpenDeviceDoorlockUseCase(get()) }
        }
    }
}

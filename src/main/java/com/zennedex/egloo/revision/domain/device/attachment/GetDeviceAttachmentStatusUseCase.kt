/*
 * Forwards a device id to the repository and returns its Flowable of camera device status lists
 * unchanged.
 */
package com.zennedex.egloo.revision.domain.device.attachment

import com.zennedex.egloo.core.model.SvcpResponse
import com.zennedex.egloo.domain.repository.SvcpRepository
import io.reactivex.Flowable
import org.koin.dsl.module

class GetDeviceAttachmentStatusUseCase(private val svcp: SvcpRepository) {
    fun invoke(devId: Int): Flowable<List<SvcpResponse.DeviceStatus>> =
        svcp.getCamDeviceStatus(devId)

    companion object {
        val modules = module {
            // Factory scope: each injection builds a new instance, and get() supplies the
            // repository from the Koin graph.
            factory { GetDeviceAttachmentStatusUseCase(get()) }
        }
    }
}

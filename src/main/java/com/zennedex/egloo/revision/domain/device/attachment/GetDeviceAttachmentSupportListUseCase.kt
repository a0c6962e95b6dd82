/*
 * Forwards a device id to the repository and returns its Flowable of supported device vendor
 * lists, adding no mapping or scheduling.
 */
package com.zennedex.egloo.revision.domain.device.attachment

import com.zennedex.egloo.core.model.SvcpResponse
import com.zennedex.egloo.domain.repository.SvcpRepository
import io.reactivex.Flowable
import org.koin.dsl.module

class GetDeviceAttachmentSupportListUseCase(private val svcp: SvcpRepository) {
    /**
     * Not declared operator, so callers must call invoke by name.
     */
    fun invoke(devId: Int): Flowable<List<SvcpResponse.DeviceVendor>> =
        svcp.getCamDeviceSupport(devId)

    companion object {
        val modules = module {
            factory { GetDeviceAttachmentSupportListUseCase(get()) }
        }
    }
}

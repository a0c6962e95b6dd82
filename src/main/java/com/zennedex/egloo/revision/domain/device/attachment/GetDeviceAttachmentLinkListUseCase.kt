/*
 * Fetches the statuses of the attachments linked to a camera device from SvcpRepository and hands
 * back the stream without changing it.
 */
package com.zennedex.egloo.revision.domain.device.attachment

import com.zennedex.egloo.core.model.SvcpResponse
import com.zennedex.egloo.domain.repository.SvcpRepository
import io.reactivex.Flowable
import org.koin.dsl.module

class GetDeviceAttachmentLinkListUseCase(private val svcp: SvcpRepository) {

    /**
     * As a Flowable, the result can deliver more than one list over its lifetime.
     */
    operator fun invoke(devId: Int): Flowable<List<SvcpResponse.DeviceStatus>> {
        return svcp.getCamDeviceLink(devId)
    }

    companion object {
        val modules = module {
            factory { GetDeviceAttachmentLinkListUseCase(get()) }
        }
    }
}

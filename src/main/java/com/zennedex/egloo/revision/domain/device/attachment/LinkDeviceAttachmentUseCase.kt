/*
 * Sends a link request for a device id with the given uuid, vendor and model through the
 * repository, as a Completable that reports only completion or an error.
 */
package com.zennedex.egloo.revision.domain.device.attachment

import com.zennedex.egloo.domain.repository.SvcpRepository
import io.reactivex.Completable
import org.koin.dsl.module

class LinkDeviceAttachmentUseCase(private val svcp: SvcpRepository) {
    fun invoke(devId: Int, uuid: String, vendor: String, model: String): Completable =
        svcp.postCamDeviceLink(devId, uuid, vendor, model)

    companion object {
        val modules = module {
            factory { LinkDeviceAttachmentUseCase(get()) }
        }
    }
}

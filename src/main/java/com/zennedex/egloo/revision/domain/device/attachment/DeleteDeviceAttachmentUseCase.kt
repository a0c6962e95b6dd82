/*
 * Removes the link between a camera device and the attachment whose uuid is given, through
 * SvcpRepository.
 */
package com.zennedex.egloo.revision.domain.device.attachment

import com.zennedex.egloo.domain.repository.SvcpRepository
import io.reactivex.Completable
import org.koin.dsl.module

class DeleteDeviceAttachmentUseCase(private val svcp: SvcpRepository) {

    operator fun invoke(devId: Int, uuid: String): Completable {
        return svcp.deleteCamDeviceLink(devId, uuid)
    }

    companion object {
        val modules = module {
            // Declared as a factory, so Koin creates a fresh instance per request.
            factory { DeleteDeviceAttachmentUseCase(get()) }
        }
    }
}

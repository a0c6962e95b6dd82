/*
 * Deletes one device's cloud clip by passing both ids straight to SvcpRepository and returning its
 * Single, which emits Unit.
 */
package com.zennedex.egloo.revision.domain.device.cloud

import com.zennedex.egloo.domain.repository.SvcpRepository
import io.reactivex.Single
import org.koin.dsl.module

class DeleteDeviceCloudClipUseCase(
    private val svcp: SvcpRepository
) {

    operator fun invoke(devId: Int, clipId: Int): Single<Unit> =
        svcp.deleteCamClip(devId, clipId)

    companion object {
        val modules = module {
            // factory builds a fresh instance on each injection.
            factory { DeleteDeviceCloudClipUseCase(get()) }
        }
    }
}

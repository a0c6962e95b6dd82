/*
 * Looks up a single clip by device id and clip id, passing both straight to the repository.
 */
package com.zennedex.egloo.revision.domain.device.cloud

import com.zennedex.egloo.domain.repository.SvcpRepository

class GetDeviceCloudClipUseCase(private val svcp: SvcpRepository) {
    operator fun invoke(devId: Int, clipId: Int) = svcp.getCamClip(devId, clipId)

    companion object {
        val modules = org.koin.dsl.module {
            factory { GetDeviceCloudClipUseCase(get()) }
        }
    }
}

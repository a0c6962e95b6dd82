/*
 * Returns a clip's thumbnail URL synchronously by passing the device and clip ids straight to
 * SvcpRepository, which builds the string. The use case adds no checks of its own.
 */
package com.zennedex.egloo.revision.domain.device.thumbnail

import com.zennedex.egloo.domain.repository.SvcpRepository

import org.koin.dsl.module

class GetDeviceClipThumbnailUrlUseCase(
    private val svcp: SvcpRepository,
) {
    operator fun invoke(devId: Int, clipId: Int): String {
        return svcp.generateClipThumbnailUrl(devId = devId, clipId = clipId)
    }

    companion object {
        val modules = module {
            factory {
                GetDeviceClipThumbnailUrlUseCase(
                    svcp = get(),
                )
            }
        }
    }
}

/*
 * Resolves a download URL for one device cloud clip by reducing the repository's download response
 * to its url field.
 */
package com.zennedex.egloo.revision.domain.device.cloud

import com.zennedex.egloo.domain.repository.SvcpRepository
import io.reactivex.Single
import org.koin.dsl.module

class GetDeviceCloudClipDownloadUrlUseCase(
    private val svcp: SvcpRepository
) {

    /**
     * Only url is kept, and every other field of the response is dropped.
     */
    operator fun invoke(devId: Int, clipId: Int): Single<String> =
        svcp.getCamClipDownload(devId, clipId).map { it.url }

    companion object {
        val modules = module {
            factory { GetDeviceCloudClipDownloadUrlUseCase(get()) }
        }
    }

}

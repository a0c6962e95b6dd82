/*
 * Renames a cloud clip by passing the device id, clip id and new name straight to
 * SvcpRepository.putCamClip. Koin supplies the repository through a factory binding.
 */
package com.zennedex.egloo.revision.domain.device.cloud

import com.zennedex.egloo.domain.repository.SvcpRepository
import io.reactivex.Single
import org.koin.dsl.module

class PutDeviceCloudClipNameUseCase(
    private val svcp: SvcpRepository
) {
    operator fun invoke(
        devId: Int,
        clipId: Int,
        clipName: String
    ): Single<Unit> = svcp.putCamClip(devId, clipId, clipName)

    companion object {
        val modules = module {
            factory {
                PutDeviceCloudClipNameUseCase(
                    svcp = get()
                )
            }
        }
    }
}

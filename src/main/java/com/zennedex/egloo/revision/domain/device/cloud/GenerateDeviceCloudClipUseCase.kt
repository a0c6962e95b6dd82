/*
 * Creates a device cloud clip by forwarding the CamClip request to SvcpRepository and returning
 * its CamClip response Single unchanged.
 */
package com.zennedex.egloo.revision.domain.device.cloud

import com.zennedex.egloo.core.model.SvcpResponse
import com.zennedex.egloo.domain.repository.SvcpRepository
import com.zennedex.egloo.libnetwork.svcp.SvcpRequest
import io.reactivex.Single
import org.koin.dsl.module

class GenerateDeviceCloudClipUseCase(
    private val svcp: SvcpRepository
) {
    operator fun invoke(devId: Int, camClip: SvcpRequest.CamClip): Single<SvcpResponse.CamClip> {
        // Repository errors reach the subscriber untouched, since nothing here handles them.
        return svcp.postCamClip(devId, camClip)
    }

    companion object {
        val modules = module {
            factory { GetDeviceCloudClipInfoUseCase(get()) }
        }
    }
}

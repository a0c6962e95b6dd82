/*
 * Returns a camera's clip list straight from the repository, with no filtering or mapping applied
 * here.
 */
package com.zennedex.egloo.revision.domain.device.cloud

import com.zennedex.egloo.domain.repository.SvcpRepository

class GetDeviceCloudClipListUseCase(private val svcp: SvcpRepository) {
    operator fun invoke(camId: Int) = svcp.getCamClip(camId)

    companion object {
        val modules = org.koin.dsl.module {
            factory { GetDeviceCloudEventListUseCase(get()) }
        }
    }
}

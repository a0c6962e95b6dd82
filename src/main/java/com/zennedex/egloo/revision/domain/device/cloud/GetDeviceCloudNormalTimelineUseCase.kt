/*
 * Exposes the repository's normal-storage timeline query for one device and time range as a
 * callable use case, registered as a Koin factory.
 */
package com.zennedex.egloo.revision.domain.device.cloud

import com.zennedex.egloo.core.model.SvcpResponse
import com.zennedex.egloo.domain.repository.SvcpRepository
import io.reactivex.Single
import org.koin.dsl.module

class GetDeviceCloudNormalTimelineUseCase(
    private val svcp: SvcpRepository
) {

    operator fun invoke(devId: Int, startTime: String, endTime: String): Single<List<SvcpResponse.StgTimeline>> {
        return svcp.getStgNormalTimeline(devId, startTime, endTime)
    }

    companion object {

        val modules = module {

            // Koin's get() resolves the SvcpRepository from the same module graph.
            factory { GetDeviceCloudNormalTimelineUseCase(get()) }
        }
    }
}

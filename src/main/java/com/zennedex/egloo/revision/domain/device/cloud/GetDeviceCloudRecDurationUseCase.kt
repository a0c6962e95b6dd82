/*
 * Fetches a device's stored recording span and converts it to the domain RecDuration type,
 * registered as a Koin factory.
 */
package com.zennedex.egloo.revision.domain.device.cloud

import com.zennedex.egloo.domain.data.RecDuration
import com.zennedex.egloo.domain.repository.SvcpRepository
import io.reactivex.Single
import org.koin.dsl.module

class GetDeviceCloudRecDurationUseCase(
    private val svcp: SvcpRepository
) {

    operator fun invoke(devId: Int): Single<RecDuration> {
        return svcp.getStgRecDuration(devId)
            .map { RecDuration(it.startTimeMillis, it.endTimeMillis) }
    }

    companion object {

        val modules = module {

            factory { GetDeviceCloudRecDurationUseCase(get()) }
        }
    }
}

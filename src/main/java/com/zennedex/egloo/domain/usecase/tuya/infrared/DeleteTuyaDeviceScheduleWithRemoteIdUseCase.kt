/*
 * Exposes deleting a device's schedules by remote id as one callable object, provided through
 * Koin.
 */
package com.zennedex.egloo.domain.usecase.tuya.infrared

import com.zennedex.egloo.domain.repository.AccpRepository
import io.reactivex.Completable
import org.koin.dsl.module

class DeleteTuyaDeviceScheduleWithRemoteIdUseCase(
    private val accp: AccpRepository
) {

    operator fun invoke(deviceId: String, remoteId: String): Completable {
        return accp.deleteTuyaDeviceScheduleWithSchedRemoteId(deviceId, remoteId)
    }

    companion object {
        val modules = module {
            // A factory makes Koin build a new instance on every injection, resolving
            // AccpRepository from the graph.
            factory { DeleteTuyaDeviceScheduleWithRemoteIdUseCase(get()) }
        }
    }
}

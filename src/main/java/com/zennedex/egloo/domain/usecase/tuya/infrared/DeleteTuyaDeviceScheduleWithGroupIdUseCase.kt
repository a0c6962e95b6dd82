/*
 * Exposes deleting a device's schedules by group id as one callable object, provided through Koin.
 */
package com.zennedex.egloo.domain.usecase.tuya.infrared

import com.zennedex.egloo.domain.repository.AccpRepository
import io.reactivex.Completable
import org.koin.dsl.module

class DeleteTuyaDeviceScheduleWithGroupIdUseCase(
    private val accp: AccpRepository
) {

    operator fun invoke(deviceId: String, groupId: String): Completable {
        // The repository's Completable is returned unchanged, so subscribing and handling errors
        // are left to the caller.
        return accp.deleteTuyaDeviceScheduleWithSchedGroupId(deviceId, groupId)
    }

    companion object {
        val modules = module {
            factory { DeleteTuyaDeviceScheduleWithGroupIdUseCase(get()) }
        }
    }
}

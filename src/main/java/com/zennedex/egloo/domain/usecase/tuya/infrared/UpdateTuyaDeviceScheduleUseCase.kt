/*
 * Sends an update for a Tuya device schedule group to the ACCP repository and returns the
 * repository's Single of String as is. The use case is wired through a Koin factory.
 */
package com.zennedex.egloo.domain.usecase.tuya.infrared

import com.zennedex.egloo.core.model.AccpRequest
import com.zennedex.egloo.domain.repository.AccpRepository

import io.reactivex.Single

import org.koin.dsl.module

class UpdateTuyaDeviceScheduleUseCase(private val accp: AccpRepository) {
    operator fun invoke(remoteId: String, name: String, groupId: String, body: AccpRequest.TuyaSchedGroup): Single<String> {
        // Unlike PutTuyaDeviceScheduleUseCase, this call also passes groupId to the repository
        // together with the remote, name and body.
        return accp.updateTuyaDeviceSchedule(remoteId, name, groupId, body)
    }

    companion object {
        val modules = module {
            factory { UpdateTuyaDeviceScheduleUseCase(get()) }
        }
    }
}

/*
 * Passes a Tuya device schedule group for a remote to the ACCP repository and returns the
 * repository's Single of String as is. A Koin factory in the companion object supplies the
 * repository.
 */
package com.zennedex.egloo.domain.usecase.tuya.infrared

import com.zennedex.egloo.core.model.AccpRequest
import com.zennedex.egloo.domain.repository.AccpRepository

import io.reactivex.Single

import org.koin.dsl.module

class PutTuyaDeviceScheduleUseCase(private val accp: AccpRepository) {
    operator fun invoke(remoteId: String, name: String, body: AccpRequest.TuyaSchedGroup): Single<String> {
        return accp.putTuyaDeviceSchedule(remoteId, name, body)
    }

    companion object {
        val modules = module {
            // Each injection gets a new instance.
            factory { PutTuyaDeviceScheduleUseCase(get()) }
        }
    }
}

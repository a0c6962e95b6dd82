/*
 * Sends a change to an infrared remote timer to the Tuya cloud repository and returns the result
 * as an RxJava Single of String. A Koin module in the companion object builds the use case.
 */
package com.zennedex.egloo.domain.usecase.tuya.infrared

import com.zennedex.egloo.domain.repository.TuyaCloudRepository
import com.zennedex.egloo.libnetwork.tuyacloud.TuyaCloudRequest

import io.reactivex.Single

import org.koin.dsl.module

class ModifyTuyaInfraredTimerUseCase(private val tuyaCloud: TuyaCloudRepository) {
    operator fun invoke(
        devId: String,
        groupId: String,
        name: String,
        remoteTimerTask: TuyaCloudRequest.Infrared.RemoteTimerTask
    ): Single<String> {
        return tuyaCloud.modifyTimer(devId, groupId, name, remoteTimerTask)
            .map { it }
    }

    companion object {
        val modules = module {
            // A factory makes a new use case on each injection, and get() takes the
            // TuyaCloudRepository from the Koin graph.
            factory { ModifyTuyaInfraredTimerUseCase(get()) }
        }
    }
}

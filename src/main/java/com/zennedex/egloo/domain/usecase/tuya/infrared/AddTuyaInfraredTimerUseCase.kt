/*
 * Creates an infrared timer on a Tuya device through the cloud repository and emits the
 * repository's String result unchanged.
 */
package com.zennedex.egloo.domain.usecase.tuya.infrared

import com.zennedex.egloo.domain.repository.TuyaCloudRepository
import com.zennedex.egloo.libnetwork.tuyacloud.TuyaCloudRequest

import io.reactivex.Single

import org.koin.dsl.module

class AddTuyaInfraredTimerUseCase(private val tuyaCloud: TuyaCloudRepository) {
  operator fun invoke(devId: String, name: String, remoteTimerTask: TuyaCloudRequest.Infrared.RemoteTimerTask): Single<String> {
    return tuyaCloud.addTimer(devId, name, remoteTimerTask)
      .map {
        it
      }
  }

  companion object {
    val modules = module {
      // Koin's factory makes a new use case on each request and resolves the repository with
      // get().
      factory { AddTuyaInfraredTimerUseCase(get()) }
    }
  }
}

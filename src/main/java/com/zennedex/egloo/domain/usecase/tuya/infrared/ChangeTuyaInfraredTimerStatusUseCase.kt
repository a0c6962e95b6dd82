/*
 * Turns an infrared timer group of a Tuya device on or off through the cloud repository,
 * converting the Boolean flag into a numeric status.
 */
package com.zennedex.egloo.domain.usecase.tuya.infrared

import com.zennedex.egloo.domain.repository.TuyaCloudRepository
import com.zennedex.egloo.libnetwork.tuyacloud.TuyaCloudRequest

import io.reactivex.Completable

import org.koin.dsl.module

class ChangeTuyaInfraredTimerStatusUseCase(private val tuyaCloud: TuyaCloudRepository) {
  operator fun invoke(devId: String, groupId: String, status: Boolean): Completable {
    // true becomes 1 and false becomes 0; the Completable finishes without emitting a value.
    return tuyaCloud.changeTimerStatus(devId, groupId, TuyaCloudRequest.Infrared.RemoteTimerStatus(if (status) 1 else 0))
  }

  companion object {
    val modules = module {
      factory { ChangeTuyaInfraredTimerStatusUseCase(get()) }
    }
  }
}

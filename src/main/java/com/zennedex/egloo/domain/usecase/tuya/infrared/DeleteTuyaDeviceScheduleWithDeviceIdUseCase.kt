/*
 * Removes the Tuya device schedules kept by the Accp repository for one device id, returning a
 * Completable; Koin provides the repository.
 */
package com.zennedex.egloo.domain.usecase.tuya.infrared

import com.zennedex.egloo.domain.repository.AccpRepository

import io.reactivex.Completable

import org.koin.dsl.module

class DeleteTuyaDeviceScheduleWithDeviceIdUseCase(private val accp: AccpRepository) {

  operator fun invoke(deviceId: String): Completable {
    return accp.deleteTuyaDeviceScheduleWithSchedDeviceId(deviceId)
  }

  companion object {
    val modules = module {
      factory { DeleteTuyaDeviceScheduleWithDeviceIdUseCase(get()) }
    }
  }
}

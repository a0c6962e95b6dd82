/*
 * Exposes the repository's Wi-Fi signal level query for one device as a use case that Koin creates
 * anew for each request.
 */
package com.zennedex.egloo.revision.domain.tuya

import com.zennedex.egloo.domain.repository.TuyaRepository

import io.reactivex.Single

import kotlin.Unit

import org.koin.dsl.module

class GetTuyaDeviceWifiSignalLevelUseCase constructor(private val tuya: TuyaRepository) {
  /**
   * Starting from Single.just(Unit) delays the repository call until subscription.
   */
  operator fun invoke(devId: String) = Single.just(Unit).flatMap { tuya.getDeviceWifiSignalLevel(devId) }

  companion object {
    const val TAG = "GetTuyaDeviceWifiSignalLevelUseCase"
    val modules = module {
      factory { GetTuyaDeviceWifiSignalLevelUseCase(get()) }
    }
  }
}

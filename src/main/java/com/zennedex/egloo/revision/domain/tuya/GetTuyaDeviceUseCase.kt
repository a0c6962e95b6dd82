package com.zennedex.egloo.revision.domain.tuya

import com.zennedex.egloo.domain.data.TuyaDevice
import com.zennedex.egloo.domain.repository.TuyaRepository

import io.reactivex.Single

import kotlin.Unit

import org.koin.dsl.module

/**
 * Starting from Single.just(Unit) defers the repository calls until subscription. If the camera
 * reload fails, the device lookup never runs.
 */
class GetTuyaDeviceUseCase constructor(private val tuya: TuyaRepository) {
  // When update is set, the camera list is reloaded before the device is looked up.
  operator fun invoke(devId: String, update: Boolean = false): Single<TuyaDevice> =
      Single.just(Unit).flatMap { if (update) tuya.getCameras(true) else Single.just(Unit) }
          .flatMap { tuya.getDevice(devId) }

  companion object {
    val modules = module {
      factory { GetTuyaDeviceUseCase(get()) }
    }
  }
}

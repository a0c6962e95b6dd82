/*
 * Passes Wi-Fi credentials and a listener to the repository, which yields a camera QR-code
 * activator paired with a string; Koin builds a new instance per request.
 */
package com.zennedex.egloo.revision.domain.tuya

import com.zennedex.egloo.domain.repository.TuyaRepository
import com.tuya.smart.sdk.api.ITuyaCameraDevActivator
import com.tuya.smart.sdk.api.ITuyaSmartCameraActivatorListener

import io.reactivex.Single

import kotlin.Pair

import org.koin.dsl.module

class GetTuyaQrCodeModeActivatorUseCase constructor(private val tuya: TuyaRepository) {
  /**
   * The repository method is called as soon as invoke runs, not deferred to subscription.
   */
  operator fun invoke(ssid: String, pwd: String, listener: ITuyaSmartCameraActivatorListener): Single<Pair<ITuyaCameraDevActivator, String>> = tuya.generateQrCodeModeActivator(ssid,
      pwd,
      listener)

  companion object {
    val modules = module {
      factory { GetTuyaQrCodeModeActivatorUseCase(get()) }
    }
  }
}

/*
 * Reads a device's storage recording duration and camera clip duration together from the
 * repository.
 */
package com.zennedex.egloo.revision.domain.device.cloud

import com.zennedex.egloo.domain.repository.SvcpRepository
import io.reactivex.rxkotlin.zipWith

class GetDeviceCloudClipInfoUseCase (private val svcp: SvcpRepository) {
  /**
   * zipWith emits both results as a Pair, with the storage duration first.
   */
  operator fun invoke(devId: Int) = svcp
    .getStgRecDuration(devId)
    .zipWith(svcp.getCamClipDuration(devId))

  companion object {
    val modules = org.koin.dsl.module {
      factory { GenerateDeviceCloudClipUseCase(get()) }
    }
  }
}

/*
 * Applies one map of field names to values through the device repository's update that takes no
 * device id, exposing only completion or error as a Completable.
 */
package com.zennedex.egloo.domain.usecase.device

import com.zennedex.egloo.domain.repository.local.device.DeviceRepository
import io.reactivex.Completable
import org.koin.dsl.module

class ManualUpdateDevicesFieldUseCase(
    private val deviceDB: DeviceRepository
) {

    operator fun invoke(updateMap: Map<String, String>): Completable =
        deviceDB.updateDevice(updateMap).defaultIfEmpty(0).ignoreElement()

    companion object {
        val modules = module {
            factory {
                ManualUpdateDevicesFieldUseCase(get())
            }
        }
    }
}

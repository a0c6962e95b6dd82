/*
 * Runs the device repository's update for one device id and a map of field names to values, and
 * reports only completion or error as a Completable.
 */
package com.zennedex.egloo.domain.usecase.device

import com.zennedex.egloo.domain.repository.local.device.DeviceRepository
import io.reactivex.Completable
import org.koin.dsl.module

class ManualUpdateDeviceFieldUseCase(
    private val deviceDB: DeviceRepository
) {

    /**
     * The update's result, defaulted to 0 when empty, is discarded.
     */
    operator fun invoke(devId: Int, updateMap: Map<String, String>): Completable =
        deviceDB.updateDevice(devId, updateMap).defaultIfEmpty(0).ignoreElement()

    companion object {
        val modules = module {
            factory {
                ManualUpdateDeviceFieldUseCase(get())
            }
        }
    }
}

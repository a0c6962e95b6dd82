/*
 * Replaces the stored devices with a given list through the device repository.
 */
package com.zennedex.egloo.domain.usecase

import com.zennedex.egloo.core.model.Device
import com.zennedex.egloo.domain.repository.local.device.DeviceRepository
import io.reactivex.Completable
import org.koin.dsl.module

class SaveDevicesUseCase(
    private val deviceDB: DeviceRepository
) {
    operator fun invoke(devices: List<Device>): Completable {
        // The repository's Completable is returned unwrapped, so its errors reach the caller,
        // unlike the last-loaded lookup.
        return deviceDB.replaceDevices(devices)
    }

    companion object {
        val modules = module {
            factory { SaveDevicesUseCase(get()) }
        }
    }
}

/*
 * Stores a device's socket availability or debug record in the local device repository as a
 * Completable; the overload is picked by argument type, and Koin builds a new instance per
 * injection.
 */
package com.zennedex.egloo.domain.usecase.device

import com.zennedex.egloo.core.model.DeviceSocketAvailableInfo
import com.zennedex.egloo.core.model.DeviceSocketDebugInfo
import com.zennedex.egloo.domain.repository.local.device.DeviceRepository
import io.reactivex.Completable
import org.koin.dsl.module

class UpdateDeviceSocketInfoUseCase(private val deviceDB: DeviceRepository) {
    // An empty insert result still completes normally
    operator fun invoke(info: DeviceSocketAvailableInfo): Completable {
        return deviceDB.insertDeviceSocketAvailableInfo(info).defaultIfEmpty(0L).ignoreElement()
    }
    operator fun invoke(info: DeviceSocketDebugInfo): Completable {
        // The emitted value is discarded, so only completion or an error reaches the caller.
        return deviceDB.insertDeviceSocketDebugInfo(info).defaultIfEmpty(0L).ignoreElement()
    }

    companion object {
        val modules = module {
            factory { UpdateDeviceSocketInfoUseCase(get()) }
        }
    }
}

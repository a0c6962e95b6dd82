/*
 * Writes one named field of a locally stored device through DeviceRepository and reports only
 * completion or error, with Koin building a new instance on each request.
 */
package com.zennedex.egloo.revision.domain.device

import com.zennedex.egloo.domain.repository.local.device.DeviceRepository
import io.reactivex.Completable
import org.koin.dsl.module

class UpdateDeviceManualUseCase(private val deviceDB: DeviceRepository) {

    operator fun invoke(devId:Int, fieldName: String, value: String): Completable {
       // An empty result becomes 0 so the chain still completes, and the value is then dropped.
       return deviceDB.updateDevice(devId, fieldName, value).defaultIfEmpty(0).ignoreElement()
    }

    companion object {
        val modules = module {
            factory { UpdateDeviceManualUseCase(get()) }
        }
    }
}

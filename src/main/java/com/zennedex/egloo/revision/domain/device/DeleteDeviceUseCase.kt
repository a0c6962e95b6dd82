/*
 * Deletes a device through the accp repository and then from the local device database, chained
 * into one Rx Completable.
 */
package com.zennedex.egloo.revision.domain.device

import com.zennedex.egloo.domain.repository.AccpRepository
import com.zennedex.egloo.domain.repository.local.device.DeviceRepository

import io.reactivex.Completable

import org.koin.dsl.module

class DeleteDeviceUseCase(private val accp: AccpRepository, private val deviceDB: DeviceRepository) {

    fun invoke(devId: Int): Completable {
        // Nothing runs until subscribed, and an accp error means the local delete is never
        // subscribed.
        return accp.deleteDevice(devId)
            .andThen(deviceDB.deleteDevice(devId))
    }

    companion object {
        val modules = module {
            factory { DeleteDeviceUseCase(get(), get()) }
        }
    }
}

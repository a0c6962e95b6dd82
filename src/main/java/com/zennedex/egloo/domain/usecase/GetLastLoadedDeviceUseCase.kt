/*
 * Reads the stored vendor and login email, queries the device repository with them, and is
 * registered as a Koin factory.
 */
package com.zennedex.egloo.domain.usecase

import com.zennedex.egloo.domain.database.device.data.LastLoadedDevice
import com.zennedex.egloo.domain.repository.PreferencesRepository
import com.zennedex.egloo.domain.repository.local.device.DeviceRepository
import io.reactivex.Single
import org.koin.dsl.module

class GetLastLoadedDeviceUseCase(
    private val pref: PreferencesRepository,
    private val deviceDB: DeviceRepository
) {

    /**
     * Any repository error becomes an empty list, so subscribers cannot tell a failure from having
     * no saved device.
     */
    operator fun invoke(): Single<List<LastLoadedDevice>> =
        deviceDB.getLastLoadedDevice(
            pref.accpVendor,
            pref.loginEmail
        ).onErrorReturn { emptyList() }


    companion object {
        val modules = module {
            factory { GetLastLoadedDeviceUseCase(get(), get()) }
        }
    }
}

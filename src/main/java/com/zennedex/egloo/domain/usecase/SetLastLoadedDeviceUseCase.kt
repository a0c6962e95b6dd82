/*
 * Converts a mixed list of loaded devices into LastLoadedDevice records tagged with the current
 * vendor and login email. It then hands them all to the device repository in a single update call.
 * Only Device and TuyaDevice entries become records; any other element is dropped without notice.
 * Errors from the update are swallowed.
 */
package com.zennedex.egloo.domain.usecase

import com.zennedex.egloo.core.model.Device
import com.zennedex.egloo.core.util.DateUtils
import com.zennedex.egloo.domain.data.TuyaDevice
import com.zennedex.egloo.domain.database.device.data.LastLoadedDevice
import com.zennedex.egloo.domain.repository.PreferencesRepository
import com.zennedex.egloo.domain.repository.local.device.DeviceRepository
import io.reactivex.Completable
import org.koin.dsl.module

class SetLastLoadedDeviceUseCase(
    private val pref: PreferencesRepository,
    private val deviceDB: DeviceRepository
) {
    companion object {
        val modules = module {
            factory { SetLastLoadedDeviceUseCase(get(), get()) }
        }
    }

    operator fun invoke(
        deviceType: LastLoadedDevice.DeviceType,
        devices: List<Any>
    ): Completable {
        val deviceItems = mutableListOf<LastLoadedDevice>()

        // Elements of other types are skipped, so an empty or fully unmatched list still runs the
        // update, with no items.
        devices.forEach {
            if (it is Device) {
                // camId is turned into a string so that both device kinds share one string devId
                // field.
                deviceItems.add(
                    LastLoadedDevice(
                        vendor = pref.accpVendor,
                        email = pref.loginEmail,
                        devId = it.camId.toString(),
                        deviceType = deviceType,
                        name = it.name,
                        model = it.model,
                        battery = it.battery,
                        regDate = it.regDate,
                        roomId = it.roomId
                    )
                )
            } else if (it is TuyaDevice) {
                // Tuya devices report no battery level
                deviceItems.add(
                    LastLoadedDevice(
                        vendor = pref.accpVendor,
                        email = pref.loginEmail,
                        devId = it.id,
                        deviceType = deviceType,
                        name = it.name,
                        model = it.dev.deviceCategory,
                        battery = -1,
                        regDate = DateUtils.print(it.regTime),
                        roomId = it.roomId.toInt()
                    )
                )
            }
        }

        // Vendor, email and type are read again here and passed with the list; onErrorComplete
        // hides any update failure from subscribers.
        return deviceDB.updateLastLoadedDevice(
            pref.accpVendor,
            pref.loginEmail,
            deviceType,
            deviceItems
        ).onErrorComplete()
    }
}

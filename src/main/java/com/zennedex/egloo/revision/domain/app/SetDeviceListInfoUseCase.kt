/*
 * Writes only the sortType of the given DeviceListInfo to preferences.
 */
package com.zennedex.egloo.revision.domain.app

import com.zennedex.egloo.domain.data.DeviceListInfo
import com.zennedex.egloo.domain.repository.PreferencesRepository
import org.koin.dsl.module

class SetDeviceListInfoUseCase constructor(
    private val pref: PreferencesRepository,
) {

    operator fun invoke(deviceListInfo: DeviceListInfo) {
        pref.deviceListSortType = deviceListInfo.sortType
    }

    companion object {
        const val TAG = "SetDeviceListInfoUseCase"
        val modules = module {
            // A new instance on each resolution is harmless because the class holds no state
            // beyond pref.
            factory { SetDeviceListInfoUseCase(get()) }
        }
    }
}

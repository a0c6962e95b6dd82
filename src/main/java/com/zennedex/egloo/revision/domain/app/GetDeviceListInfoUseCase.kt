/*
 * Builds a DeviceListInfo from the stored device list sort type and registers the use case with
 * Koin as a factory.
 */
package com.zennedex.egloo.revision.domain.app

import com.zennedex.egloo.domain.data.DeviceListInfo
import com.zennedex.egloo.domain.repository.PreferencesRepository
import org.koin.core.module.Module
import org.koin.dsl.module

class GetDeviceListInfoUseCase(private val pref: PreferencesRepository) {
    /**
     * This is not declared operator, so callers must write invoke() explicitly instead of calling
     * the instance like a function.
     */
    fun invoke() = DeviceListInfo(
        pref.deviceListSortType
    )

    companion object {
        const val TAG = "GetDeviceListInfoUseCase"

        val modules: Module = module {
            factory {
                GetDeviceListInfoUseCase(get())
            }
        }
    }
}

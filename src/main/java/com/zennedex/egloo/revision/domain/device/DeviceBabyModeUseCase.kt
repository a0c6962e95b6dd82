/*
 * Handles baby mode for a device: agree sends the svcp agree call and then writes the current time
 * into the local device row's baby_mode_agree field, while active forwards a settings request
 * through SetDeviceSetupUseCase.
 */
package com.zennedex.egloo.revision.domain.device

import com.zennedex.egloo.core.model.CommonRequest
import com.zennedex.egloo.core.model.Device
import com.zennedex.egloo.core.util.DateUtils
import com.zennedex.egloo.domain.repository.SvcpRepository
import com.zennedex.egloo.domain.repository.local.device.DeviceRepository

import io.reactivex.Completable

import org.koin.dsl.module

class DeviceBabyModeUseCase(
    private val deviceDB: DeviceRepository,
    private val svcp: SvcpRepository,
    private val setDeviceSetupUseCase: SetDeviceSetupUseCase
) {

    fun agree(devId: Int): Completable {
        return svcp.putCamBabyModeAgree(devId)
            .flatMapMaybe {
                // Reached only after the svcp call succeeds, so an svcp error skips the local
                // write.
                deviceDB.updateDevice(devId, "baby_mode_agree", DateUtils.printCur())
            }
            .defaultIfEmpty(0)
            .ignoreElement()
    }

    fun active(device: Device, active: Boolean): Completable {
        // Sends only the "baby" key, with active set.
        return setDeviceSetupUseCase.invoke(device, CommonRequest.CamSetting(listOf("baby"), baby = CommonRequest.Baby(active = active)))
    }

    companion object {
        val modules = module {
            factory { DeviceBabyModeUseCase(get(), get(), get()) }
        }
    }
}

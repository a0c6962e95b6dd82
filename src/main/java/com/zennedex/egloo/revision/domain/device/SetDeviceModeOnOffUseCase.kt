/*
 * Switches a camera's mode on or off. The "on" or "off" value is sent to the server first. Only
 * after that request completes are the stored device record and the passed-in Device object
 * updated.
 */
package com.zennedex.egloo.revision.domain.device

import com.zennedex.egloo.core.model.Device
import com.zennedex.egloo.domain.repository.SvcpRepository
import com.zennedex.egloo.domain.repository.local.device.DeviceRepository
import com.zennedex.egloo.libnetwork.svcp.SvcpRequest
import io.reactivex.Completable
import org.koin.dsl.module

class SetDeviceModeOnOffUseCase(
        private val deviceDB: DeviceRepository,
        private val svcp: SvcpRepository,
        private val setDeviceSetupUseCase: SetDeviceSetupUseCase
) {
    companion object {
        val modules = module {
            factory { SetDeviceModeOnOffUseCase(get(), get(), get()) }
        }
    }

    operator fun invoke(device: Device, isOn: Boolean): Completable {
        val deviceMode = if (isOn) "on" else "off"
        return svcp.putCamera(
                devId = device.camId,
                camera = SvcpRequest.Camera(
                        mode = deviceMode
                )
        )
        .andThen(getDevice(device, deviceMode))
    }

    /**
     * Runs only after the remote put succeeds. If the update emits nothing, defaultIfEmpty(0)
     * still lets the value reach map, so device.mode is set on the caller's object either way.
     */
    private fun getDevice(device: Device, deviceMode: String) : Completable{
        return deviceDB.updateDevice(device.camId, "mode", deviceMode)
                .defaultIfEmpty(0)
                .map {
                    device.mode = deviceMode
                }
                .ignoreElement()
    }
}

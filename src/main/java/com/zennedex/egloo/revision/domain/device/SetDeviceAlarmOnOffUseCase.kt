/*
 * Switches a camera's alarm on or off. The mode is written to the server service first, and only
 * after that put completes is it written to the local device database and to the passed Device
 * object. A failed put therefore leaves both the database and the object unchanged.
 */
package com.zennedex.egloo.revision.domain.device

import com.zennedex.egloo.core.model.Device
import com.zennedex.egloo.domain.repository.SvcpRepository
import com.zennedex.egloo.domain.repository.local.device.DeviceRepository
import com.zennedex.egloo.libnetwork.svcp.SvcpRequest
import io.reactivex.Completable
import org.koin.dsl.module

/**
 * svcp put -> deviceDB update
 */
class SetDeviceAlarmOnOffUseCase constructor(
    private val deviceDB: DeviceRepository,
    private val svcp: SvcpRepository,
    private val setDeviceSetupUseCase: SetDeviceSetupUseCase
) {
    operator fun invoke(device: Device, isOn: Boolean): Completable {
        // The same string is sent to the server and stored in the mode_alarm column, so the
        // server, the database and the model all hold one value.
        val alarm = if (isOn) "alarm1" else "off"

        return svcp.putCamera(device.camId, SvcpRequest.Camera(alarmMode = alarm))
            .andThen(
                deviceDB.updateDevice(device.camId, "mode_alarm", alarm)
                    .defaultIfEmpty(0)
                    .map { device.modeAlarm = alarm }
                    .ignoreElement()
            )
    }

    companion object {
        val modules = module {
            // This is a factory, so each injection builds a new instance; the get() calls fill
            // deviceDB, svcp and setDeviceSetupUseCase in order.
            factory {
                SetDeviceAlarmOnOffUseCase(
                    get(),
                    get(),
                    get()
                )
            }
        }
    }
}

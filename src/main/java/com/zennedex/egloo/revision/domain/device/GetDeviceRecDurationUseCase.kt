/*
 * Routes a recording-duration request by device type: cloud devices go to the cloud use case by
 * camera id, all others to the direct use case with the device itself. The Koin module registers
 * it as a factory, so each injection gets a new instance with both delegates resolved from the
 * container.
 */
package com.zennedex.egloo.revision.domain.device

import com.zennedex.egloo.core.model.Device
import com.zennedex.egloo.domain.data.RecDuration
import com.zennedex.egloo.revision.domain.device.cloud.GetDeviceCloudRecDurationUseCase
import com.zennedex.egloo.revision.domain.device.direct.GetDeviceDirectRecDurationUseCase
import io.reactivex.Observable
import org.koin.dsl.module

class GetDeviceRecDurationUseCase(
    private val getDeviceCloudRecDurationUseCase: GetDeviceCloudRecDurationUseCase,
    private val getDeviceDirectRecDurationUseCase: GetDeviceDirectRecDurationUseCase
) {
    /**
     * tryRootSearch reaches only the direct path; the cloud branch ignores it. The cloud result is
     * converted with toObservable so both branches return one type.
     */
    operator fun invoke(device: Device, tryRootSearch: Boolean = false): Observable<RecDuration> = when {
        device.isCloud() -> getDeviceCloudRecDurationUseCase(device.camId).toObservable()
        else -> getDeviceDirectRecDurationUseCase(device, tryRootSearch)
    }

    companion object {
        val modules = module {
            factory {
                GetDeviceRecDurationUseCase(
                    getDeviceCloudRecDurationUseCase = get(),
                    getDeviceDirectRecDurationUseCase = get()
                )
            }
        }
    }
}

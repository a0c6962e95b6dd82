/*
 * Builds the SD card part of device setup from the status stored in the IntRef, so that IntRef
 * must be written, as SdStatusReader does, before apply runs. Statuses 1 and 3 lead to a read of
 * dp "109" through the repository, and any other status yields zero capacity and duration without
 * a query.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.domain.data.TuyaDeviceSetupSD
import com.tuyasmart.camera.devicecontrol.ITuyaCameraDevice
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import kotlin.Unit
import kotlin.jvm.internal.Ref

internal class SdStatusSetupFunction(private val repository: TuyaRepositoryImpl,
                                     val sdStatus: Ref.IntRef,
                                     private val dc: ITuyaCameraDevice
) : Function<Unit, SingleSource<out TuyaDeviceSetupSD>> {
    override fun apply(t: Unit): SingleSource<out TuyaDeviceSetupSD> {
        return if (sdStatus.element == 1 || sdStatus.element == 3) {
            // the dp value is three '|'-separated integers
            repository.getDeviceDp(dc, "109").map { value ->
                val v = value.split("|")
                val totalCapacity: Int = v[0].toInt()
                val remainCapacity: Int = v[1].toInt()
                val totalRecordingDuration: Int = v[2].toInt()
                TuyaDeviceSetupSD(sdStatus.element, totalCapacity, remainCapacity, totalRecordingDuration)
            }
        } else {
            // The status is still passed through here, so callers can tell which non-matching
            // status produced the zeros.
            Single.just(
                    TuyaDeviceSetupSD(sdStatus.element, 0, 0, 0)
            )
        }
    }
}

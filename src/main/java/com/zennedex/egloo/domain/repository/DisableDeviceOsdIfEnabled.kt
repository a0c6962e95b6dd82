/*
 * Returns the camera's boolean data point "104", or false if the device does not support it. The
 * Unit input is ignored and nothing is written to the device.
 */
package com.zennedex.egloo.domain.repository

import com.tuyasmart.camera.devicecontrol.ITuyaCameraDevice
import io.reactivex.functions.Function
import kotlin.Unit

internal class DisableDeviceOsdIfEnabled constructor(private val dc: ITuyaCameraDevice) : Function<Unit, Boolean> {
    override fun apply(it: Unit): Boolean = if (dc.isSupportCameraDps("104")) {
        dc.queryBooleanCameraDps("104")
    } else {
        false
    }
}

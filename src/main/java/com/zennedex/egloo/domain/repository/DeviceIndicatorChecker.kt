/*
 * Reads a boolean camera data point for one device and ignores its Unit input.
 */
package com.zennedex.egloo.domain.repository

import com.tuyasmart.camera.devicecontrol.TuyaCameraDeviceControlSDK
import io.reactivex.functions.Function
import kotlin.Unit

internal class DeviceIndicatorChecker constructor(private val devId: String) : Function<Unit, Boolean> {
    override fun apply(it: Unit): Boolean {
        val dc = TuyaCameraDeviceControlSDK.getCameraDeviceInstance(devId)
       // An unsupported data point yields false without a query, so false cannot tell
       // "unsupported" apart from "off".
       return if (dc.isSupportCameraDps("101")) {
            dc.queryBooleanCameraDps("101")
        } else {
            false
        }
    }

}

/*
 * Reads the integer value of dp "110" from the camera and stores it in the IntRef, returning Unit,
 * so a later step holding the same IntRef can read it.
 */
package com.zennedex.egloo.domain.repository

import com.tuyasmart.camera.devicecontrol.ITuyaCameraDevice
import io.reactivex.functions.Function
import kotlin.Unit
import kotlin.jvm.internal.Ref

internal class SdStatusReader(private val sdStatus: Ref.IntRef, private val dc: ITuyaCameraDevice) : Function<Unit, Unit> {
    override fun apply(t: Unit) {
        sdStatus.element = dc.queryIntegerCurrentCameraDps("110")
    }
}

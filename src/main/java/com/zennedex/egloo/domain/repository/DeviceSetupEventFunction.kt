/*
 * Reads a camera's motion and sound settings from the SDK's camera control and returns them as one
 * TuyaDeviceSetupEvent, taking only a Unit signal as input. Each pair of dps is read only when the
 * device supports both dps in the pair; otherwise both fields of that pair stay null.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.domain.data.TuyaDeviceSetupEvent
import com.tuyasmart.camera.devicecontrol.TuyaCameraDeviceControlSDK
import com.tuyasmart.camera.devicecontrol.model.MotionSensitivityMode
import com.tuyasmart.camera.devicecontrol.model.SoundSensitivityMode
import io.reactivex.functions.Function
import kotlin.Unit

internal class DeviceSetupEventFunction(private val devId: String) : Function<Unit, TuyaDeviceSetupEvent> {
    override fun apply(it: Unit): TuyaDeviceSetupEvent {
        // Every query below goes through this camera control handle for the device id given at
        // construction.
        val dc = TuyaCameraDeviceControlSDK.getCameraDeviceInstance(devId)

        var motion: Boolean? = null
        var motionSens: MotionSensitivityMode? = null
        var sound: Boolean? = null
        var soundSens: SoundSensitivityMode? = null

        // "106" is the motion sensitivity dp
        if (dc.isSupportCameraDps("134") &&
                dc.isSupportCameraDps("106")) {
            motion = dc.queryBooleanCameraDps("134")
            val f = dc.queryStringCurrentCameraDps("106")
            // The sensitivity arrives as a string index: "2" becomes 2 and goes to the converter,
            // while a non-numeric value leaves motionSens null even though motion is set.
            f.toIntOrNull()?.let { intValue ->
                motionSens = TuyaDeviceSetupEvent.convertIndexToEnumMotionSensitivityMode(intValue)
            }
        }

        // "140" is the decibel sensitivity dp
        if (dc.isSupportCameraDps("139") &&
                dc.isSupportCameraDps("140")) {
            sound = dc.queryBooleanCameraDps("139")
            val s = dc.queryStringCurrentCameraDps("140")
            // Parsed the same way as motion, so a non-numeric value leaves soundSens null while
            // sound keeps its boolean.
            s.toIntOrNull()?.let { intValue ->
                soundSens = TuyaDeviceSetupEvent.convertIndexToEnumSoundSensitivityMode(intValue)
            }
        }

        // Fields not filled above stay null, so consumers must handle each field being absent.
        return TuyaDeviceSetupEvent(
                motion,
                motionSens,
                sound,
                soundSens
        )
    }
}

/*
 * Holds a camera's video settings, where a null nightVision or flip means the device lacks that
 * feature, while aec is always present.
 */
package com.zennedex.egloo.domain.data

import com.tuyasmart.camera.devicecontrol.model.NightStatusMode

data class TuyaDeviceSetupVA(
    val nightVision: NightStatusMode?,
    val flip: Boolean?,
    val aec: Boolean,
) {
    val isSupportNightVision = nightVision != null
    val isSupportFlip = flip != null

    fun getNightVisionValue(): Int = nightVision?.dpValue?.toIntOrNull() ?: 0

    /**
     * The order matches convertIndexToEnumNightStatusMode, so list position 1 ("Off") maps to
     * CLOSE.
     */
    fun getNightVisionDisplayNames(): List<String> = listOf("Auto", "Off", "On")

    companion object {
        fun convertIndexToEnumNightStatusMode(index: Int): NightStatusMode =
            when (index) {
                0 -> NightStatusMode.AUTO
                1 -> NightStatusMode.CLOSE
                2 -> NightStatusMode.OPEN
                else -> error("Invalid index. index is $index")
            }
    }
}

/*
 * Holds a camera's motion and sound detection settings and turns them into the integers and picker
 * indexes a UI uses. A null field means the device lacks that setting. The sensitivity getters
 * parse the enum's dpValue string into an Int. The companion functions map a picker index back to
 * an enum.
 */
package com.zennedex.egloo.domain.data

import com.tuyasmart.camera.devicecontrol.model.MotionSensitivityMode
import com.tuyasmart.camera.devicecontrol.model.SoundSensitivityMode

data class TuyaDeviceSetupEvent(
    val motionEnable: Boolean?,
    val motionSens: MotionSensitivityMode?,
    val soundEnable: Boolean?,
    val soundSens: SoundSensitivityMode?,
) {
    /**
     * A device counts as supporting motion events if it reports either the switch or the
     * sensitivity.
     */
    val isSupportMotionEvent = motionEnable != null || motionSens != null
    val isSupportSoundEvent = soundEnable != null || soundSens != null

    fun isMotionEnable() = motionEnable ?: false

    /**
     * A missing or non-numeric dpValue yields 0, the same result as an unsupported setting.
     */
    fun getMotionSens(): Int = motionSens?.dpValue?.toIntOrNull() ?: 0

    fun isSoundEnable() = soundEnable ?: false

    fun getSoundSens(): Int = soundSens?.dpValue?.toIntOrNull() ?: 0

    companion object {
        /**
         * Indexes 0, 1 and 2 give LOW, MIDDLE and HIGH, and any other index throws
         * IllegalStateException through error.
         */
        fun convertIndexToEnumMotionSensitivityMode(index: Int): MotionSensitivityMode =
            when (index) {
                0 -> MotionSensitivityMode.LOW
                1 -> MotionSensitivityMode.MIDDLE
                2 -> MotionSensitivityMode.HIGH
                else -> error("Invalid index. index is $index")
            }

        /**
         * Sound has only two levels, so index 2 throws here, unlike the motion mapping.
         */
        fun convertIndexToEnumSoundSensitivityMode(index: Int): SoundSensitivityMode =
            when (index) {
                0 -> SoundSensitivityMode.LOW
                1 -> SoundSensitivityMode.HIGH
                else -> error("Invalid index. index is $index")
            }
    }
}

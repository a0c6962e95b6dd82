/*
 * Reports motion and sound event settings to Flutter as a six-entry map, giving each of the two
 * event kinds a support flag, an enable flag and a sensitivity.
 */
package com.zennedex.egloo.page.devicesetup

import com.zennedex.egloo.domain.data.TuyaDeviceSetupEvent
import com.zennedex.egloo.flutter.utils.FlutterUtils
import io.flutter.plugin.common.MethodChannel
import io.reactivex.functions.Consumer

internal class GetTuyaEventSuccess(
        private val result: MethodChannel.Result
) : Consumer<TuyaDeviceSetupEvent> {

    /**
     * Flutter must read these snake_case keys, such as motion_enable and sound_sens, not the
     * Kotlin property names.
     */
    override fun accept(event: TuyaDeviceSetupEvent) {
        // The sensitivity keys read getMotionSens() and getSoundSens(). The support and enable
        // flags are passed unchanged.
        FlutterUtils.success(
            result, mapOf(
                "is_support_motion_event" to event.isSupportMotionEvent,
                "is_support_sound_event" to event.isSupportSoundEvent,
                "motion_enable" to event.motionEnable,
                "sound_enable" to event.soundEnable,
                "motion_sens" to event.getMotionSens(),
                "sound_sens" to event.getSoundSens()
            )
        )
    }
}

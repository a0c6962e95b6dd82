/*
 * Converts a TuyaDeviceSetupVA into a map for Flutter, replacing the Tuya night-vision enum with
 * an integer code before replying through FlutterUtils.success.
 */
package com.zennedex.egloo.page.devicesetup

import com.zennedex.egloo.domain.data.TuyaDeviceSetupVA
import com.zennedex.egloo.flutter.utils.FlutterUtils
import com.tuyasmart.camera.devicecontrol.model.NightStatusMode
import io.flutter.plugin.common.MethodChannel
import io.reactivex.functions.Consumer

internal class GetTuyaVideoAudioInfoSuccess(
    private val result: MethodChannel.Result
) : Consumer<TuyaDeviceSetupVA> {
    override fun accept(va: TuyaDeviceSetupVA) {
        // The enum cannot cross the channel, so it becomes a number. CLOSE gives 1 and OPEN gives
        // 2. Any other mode, including automatic ones, gives 0.
        val night_vision = when(va.nightVision) {
            NightStatusMode.CLOSE -> 1
            NightStatusMode.OPEN -> 2
            else -> 0
        }

        // Only night_vision is converted; the other values go through as they come from va.
        val map = mapOf(
            "aec" to va.aec,
            "flip" to va.flip,
            "night_vision" to night_vision,
            "is_support_flip" to va.isSupportFlip,
            "is_support_night_vision" to va.isSupportNightVision
        )

        FlutterUtils.success(result, map)
    }
}

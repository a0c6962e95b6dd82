/*
 * Replies to Flutter with the received integer in a one-entry map keyed "wifiSensitivity", so 3
 * arrives as {wifiSensitivity: 3}.
 */
package com.zennedex.egloo.page.devicesetup

import com.zennedex.egloo.flutter.utils.FlutterUtils
import io.flutter.plugin.common.MethodChannel
import io.reactivex.functions.Consumer

internal class GetCamWifiSensitivitySuccess(
        private val result: MethodChannel.Result
) : Consumer<Int> {

    override fun accept(integer: Int) {
        FlutterUtils.success(result, mapOf("wifiSensitivity" to integer))
    }
}

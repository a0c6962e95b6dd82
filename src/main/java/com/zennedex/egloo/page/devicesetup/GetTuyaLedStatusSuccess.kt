/*
 * Sends the LED state to Flutter as a one-entry map under "led", so true arrives as {led: true}.
 */
package com.zennedex.egloo.page.devicesetup

import com.zennedex.egloo.flutter.utils.FlutterUtils
import io.flutter.plugin.common.MethodChannel
import io.reactivex.functions.Consumer

internal class GetTuyaLedStatusSuccess(
        private val result: MethodChannel.Result
) : Consumer<Boolean> {

    override fun accept(b: Boolean) {
        FlutterUtils.success(result, mapOf("led" to b))
    }
}

/*
 * Sends the received setting string to Flutter without parsing it, wrapped in a one-entry map
 * under the key "json".
 */
package com.zennedex.egloo.page.devicesetup

import com.zennedex.egloo.flutter.utils.FlutterUtils
import io.flutter.plugin.common.MethodChannel
import io.reactivex.functions.Consumer

internal class GetCamSettingSuccess(
        private val result: MethodChannel.Result
) : Consumer<String> {

    override fun accept(s: String) {
        FlutterUtils.success(result, mapOf("json" to s))
    }
}

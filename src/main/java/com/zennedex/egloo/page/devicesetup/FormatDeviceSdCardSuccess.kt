/*
 * Completes the format call on success by replying with FlutterUtils.EMPTY_RESULT, because run
 * receives no value to send back.
 */
package com.zennedex.egloo.page.devicesetup

import com.zennedex.egloo.flutter.utils.FlutterUtils
import io.flutter.plugin.common.MethodChannel
import io.reactivex.functions.Action

internal class FormatDeviceSdCardSuccess(
        private val result: MethodChannel.Result
) : Action {
    override fun run() {
        result.success(FlutterUtils.EMPTY_RESULT)
    }
}

/*
 * Completes the channel call when the delete finishes by replying with FlutterUtils.EMPTY_RESULT,
 * since run receives no value to send back.
 */
package com.zennedex.egloo.page.devicesetup

import com.zennedex.egloo.flutter.utils.FlutterUtils
import io.flutter.plugin.common.MethodChannel
import io.reactivex.functions.Action

internal class DeleteTuyaSharedDeviceSuccess(
    private val result: MethodChannel.Result
) : Action {

    override fun run() {
        result.success(FlutterUtils.EMPTY_RESULT)
    }
}

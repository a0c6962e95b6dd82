/*
 * Completes the pending Flutter method call with the shared empty result once a device deletion
 * finishes without an error.
 */
package com.zennedex.egloo.page.devicesetup

import com.zennedex.egloo.flutter.utils.FlutterUtils
import io.flutter.plugin.common.MethodChannel
import io.reactivex.functions.Action

internal class DeleteDeviceSuccessAction(private val result: MethodChannel.Result) : Action {

    override fun run() {
        result.success(FlutterUtils.EMPTY_RESULT)
    }
}

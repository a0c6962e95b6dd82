/*
 * RxJava completion Action for the device update that answers the pending result directly with
 * FlutterUtils.EMPTY_RESULT once it runs.
 */
package com.zennedex.egloo.page.devicesetup

import com.zennedex.egloo.flutter.utils.FlutterUtils
import io.flutter.plugin.common.MethodChannel
import io.reactivex.functions.Action

internal class SetDeviceComplete(
    private val result: MethodChannel.Result
) : Action {
    override fun run() {
        result.success(FlutterUtils.EMPTY_RESULT)
    }
}

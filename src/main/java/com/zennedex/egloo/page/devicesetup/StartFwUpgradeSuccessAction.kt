/*
 * Answers the held MethodChannel.Result with FlutterUtils.EMPTY_RESULT whenever the Rx Action
 * runs, giving Flutter a success that carries no data.
 */
package com.zennedex.egloo.page.devicesetup

import com.zennedex.egloo.flutter.utils.FlutterUtils
import io.flutter.plugin.common.MethodChannel
import io.reactivex.functions.Action

internal class StartFwUpgradeSuccessAction(
    private val result: MethodChannel.Result
) : Action {

    override fun run() {
        result.success(FlutterUtils.EMPTY_RESULT)
    }

}

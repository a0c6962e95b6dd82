/*
 * Handles a failed current-plan read: the throwable is logged through Timber.e, then handed with
 * the pending result to FlutterUtils.error.
 */
package com.zennedex.egloo.page.devicesetup

import com.zennedex.egloo.flutter.utils.FlutterUtils
import io.flutter.plugin.common.MethodChannel
import io.reactivex.functions.Consumer
import timber.log.Timber

internal class GetCurrentPlanError(
        private val result: MethodChannel.Result
) : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        Timber.e(e)
        FlutterUtils.error(result, e)
    }
}

/*
 * Handles a failed Wi-Fi sensitivity read: the throwable is logged through Timber.e first, then
 * handed with the pending result to FlutterUtils.error.
 */
package com.zennedex.egloo.page.devicesetup

import com.zennedex.egloo.flutter.utils.FlutterUtils
import io.flutter.plugin.common.MethodChannel
import io.reactivex.functions.Consumer
import timber.log.Timber

internal class GetCamWifiSensitivityError(
        private val result: MethodChannel.Result
) : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        Timber.e(e)
        FlutterUtils.error(result, e)
    }
}

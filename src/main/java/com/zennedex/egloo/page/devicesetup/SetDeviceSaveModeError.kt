/*
 * RxJava error consumer for the save-mode change: it logs the throwable with Timber, then reports
 * it through FlutterUtils.error on the pending result.
 */
package com.zennedex.egloo.page.devicesetup

import com.zennedex.egloo.flutter.utils.FlutterUtils
import io.flutter.plugin.common.MethodChannel
import io.reactivex.functions.Consumer
import timber.log.Timber

internal class SetDeviceSaveModeError(
    private val result: MethodChannel.Result
) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Timber.e(e)
        FlutterUtils.error(result, e)
    }
}

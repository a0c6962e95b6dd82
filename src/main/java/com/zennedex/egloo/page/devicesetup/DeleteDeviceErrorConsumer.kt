/*
 * Logs a failed deletion's throwable through Timber, then completes the pending Flutter method
 * call as an error built from that same throwable.
 */
package com.zennedex.egloo.page.devicesetup

import com.zennedex.egloo.flutter.utils.FlutterUtils
import io.flutter.plugin.common.MethodChannel
import io.reactivex.functions.Consumer
import timber.log.Timber

internal class DeleteDeviceErrorConsumer<in T>(private val result: MethodChannel.Result) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Timber.e(e)
        FlutterUtils.error(result, e)
    }
}

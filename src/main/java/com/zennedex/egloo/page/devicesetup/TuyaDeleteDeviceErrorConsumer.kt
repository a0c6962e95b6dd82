/*
 * Rx error callback: the throwable is logged with Timber, then forwarded to FlutterUtils.error so
 * the Flutter caller waiting on this MethodChannel.Result sees the failure.
 */
package com.zennedex.egloo.page.devicesetup

import com.zennedex.egloo.flutter.utils.FlutterUtils
import io.flutter.plugin.common.MethodChannel
import io.reactivex.functions.Consumer
import timber.log.Timber

internal class TuyaDeleteDeviceErrorConsumer<T>(
    private val result: MethodChannel.Result
) : Consumer<Throwable> {

    override fun accept(e: Throwable?) {
        Timber.e(e)
        FlutterUtils.error(result, e!!)
    }

}

/*
 * Reports a failed Rx stream back to Flutter: accept logs the throwable with Timber, then passes
 * it to FlutterUtils.error to answer the MethodChannel.Result held since construction.
 */
package com.zennedex.egloo.page.devicesetup

import com.zennedex.egloo.flutter.utils.FlutterUtils
import io.flutter.plugin.common.MethodChannel
import io.reactivex.functions.Consumer
import timber.log.Timber

internal class SetTuyaVideoAudioInfoErrorConsumer<T>(
    private val result: MethodChannel.Result
) : Consumer<Throwable> {

    override fun accept(e: Throwable?) {
        Timber.e(e)
        FlutterUtils.error(result, e!!)
    }

}

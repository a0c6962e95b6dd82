/*
 * Rx consumer that ignores the Unit it receives and answers the held MethodChannel.Result with
 * FlutterUtils.EMPTY_RESULT, signalling a success with no data to Flutter.
 */
package com.zennedex.egloo.page.devicesetup

import com.zennedex.egloo.flutter.utils.FlutterUtils
import io.flutter.plugin.common.MethodChannel
import io.reactivex.functions.Consumer
import kotlin.Unit

internal class TuyaDeleteDeviceSuccessConsumer<T>(
    private val result: MethodChannel.Result
) : Consumer<Unit> {

    override fun accept(t: Unit?) {
        result.success(FlutterUtils.EMPTY_RESULT)
    }

}

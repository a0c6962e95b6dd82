/*
 * RxJava consumer of a Unit value for the video and audio settings update. It ignores the value
 * and replies with FlutterUtils.EMPTY_RESULT.
 */
package com.zennedex.egloo.page.devicesetup

import com.zennedex.egloo.flutter.utils.FlutterUtils
import io.flutter.plugin.common.MethodChannel
import io.reactivex.functions.Consumer
import kotlin.Unit

internal class SetTuyaVideoAudioInfoSuccess(
    private val result: MethodChannel.Result
) : Consumer<Unit> {
    override fun accept(t: Unit) {
        result.success(FlutterUtils.EMPTY_RESULT)
    }
}

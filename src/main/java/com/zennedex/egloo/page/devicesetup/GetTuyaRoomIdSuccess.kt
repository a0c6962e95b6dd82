/*
 * RxJava success consumer that sends the looked-up room id, a Long, to the pending MethodChannel
 * result through FlutterUtils.success.
 */
package com.zennedex.egloo.page.devicesetup

import com.zennedex.egloo.flutter.utils.FlutterUtils
import io.flutter.plugin.common.MethodChannel
import io.reactivex.functions.Consumer

internal class GetTuyaRoomIdSuccess(
    private val result: MethodChannel.Result
) : Consumer<Long> {
    override fun accept(id: Long) {
        FlutterUtils.success(result, id)
    }
}

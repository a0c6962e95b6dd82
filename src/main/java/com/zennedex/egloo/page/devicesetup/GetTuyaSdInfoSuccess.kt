/*
 * Turns a TuyaDeviceSetupSD into a plain map and returns it to Flutter as the successful result of
 * the SD-card info request.
 */
package com.zennedex.egloo.page.devicesetup

import com.zennedex.egloo.domain.data.TuyaDeviceSetupSD
import com.zennedex.egloo.flutter.utils.FlutterUtils
import io.flutter.plugin.common.MethodChannel
import io.reactivex.functions.Consumer

internal class GetTuyaSdInfoSuccess(
    private val result: MethodChannel.Result
) : Consumer<TuyaDeviceSetupSD> {
    override fun accept(sd: TuyaDeviceSetupSD) {
        // Snake_case keys are what the Flutter side reads, so renaming one breaks that lookup;
        // values pass through unchanged.
        val map = mapOf(
            "status" to sd.status,
            "total_size" to sd.totalSize,
            "used_size" to sd.usedSize,
            "free_size" to sd.freeSize
        )
        FlutterUtils.success(result, map)
    }
}

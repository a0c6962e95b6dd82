/*
 * Maps the inner dev record of a TuyaDevice to snake_case keys and sends the map to Flutter
 * through FlutterUtils.success.
 */
package com.zennedex.egloo.page.devicesetup

import com.zennedex.egloo.core.util.DateUtils
import com.zennedex.egloo.domain.data.TuyaDevice
import com.zennedex.egloo.flutter.utils.FlutterUtils
import io.flutter.plugin.common.MethodChannel
import io.reactivex.functions.Consumer

internal class GetTuyaDeviceSuccess(
        private val result: MethodChannel.Result
) : Consumer<TuyaDevice> {

    /**
     * time is multiplied by 1000 before DateUtils.print, so 1700000000 is passed as 1700000000000;
     * verSw goes out as fw_version and timezoneId as time_zone.
     */
    override fun accept(device: TuyaDevice) {
        FlutterUtils.success(
            result, mapOf(
                "device_id" to device.dev.devId,
                "name" to device.dev.name,
                "time" to DateUtils.print(device.dev.time.times(1000)),
                "is_share" to device.dev.isShare,
                "device_category" to device.dev.deviceCategory,
                "is_online" to device.dev.isOnline,
                "fw_version" to device.dev.verSw,
                "time_zone" to device.dev.timezoneId,
            )
        )
    }
}

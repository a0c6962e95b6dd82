/*
 * Turns a Device into the flat map Flutter reads for device settings and sends it through
 * FlutterUtils.success. Most keys repeat the property names, a few are renamed, and the sharedAuth
 * enum is turned into a label string.
 */
package com.zennedex.egloo.page.devicesetup

import com.zennedex.egloo.core.model.Device
import com.zennedex.egloo.core.model.SharedAuth
import com.zennedex.egloo.flutter.utils.FlutterUtils
import io.flutter.plugin.common.MethodChannel
import io.reactivex.functions.Consumer

internal class GetDeviceSuccess(
        private val result: MethodChannel.Result
) : Consumer<Device> {

    /**
     * Renamed keys to keep in step with the Flutter side: camId goes out as camID, wifiSsid as
     * wifiSSID and spkMute as spkrMute.
     */
    override fun accept(device: Device) {
        FlutterUtils.success(
                result, mapOf(
            "camID" to device.camId,

            "name" to device.name,
            "timezone" to device.timezone,
            "model" to device.model,

            // device software
            "version" to device.version,
            "newestVersion" to device.newestVersion,
            "uuid" to device.uuid,

            "mode" to device.mode,
            "type" to device.type,
            "statusCam" to device.statusCam,
            "activity" to device.activity,
            "statusRec" to device.statusRec,
            "modeRec" to device.modeRec,

            "led" to device.led,

            "memcardStatus" to device.memcardStatus,
            "memcardFree" to device.memcardFree,
            "memcardSize" to device.memcardSize,

            "wifiSSID" to device.wifiSsid,
            "wifiSensitivity" to device.wifiSensitivity,

            "aec" to device.aec,

            "modeBuf" to device.modeBuf,

            "modeAlarm" to device.modeAlarm,

            "battery" to device.battery,

            "babyModeAgree" to device.babyModeAgree,

            "regDate" to device.regDate,

            "isOwner" to device.isOwner,

            "firmwareEnable" to device.firmwareEnable,

            "spkrMute" to device.spkMute,

            "workIrCtrl" to device.workIrCtrl,

            "planExpireDate" to device.planExpireDate,

            "roomId" to device.roomId,

            // shared setting
            "sharedAuth" to when (device.sharedAuth) {
                // Every sharedAuth value other than these three falls to the else branch and is
                // reported as "Family", so a newly added enum constant would also read as Family.
                SharedAuth.GUEST -> "Guest"
                SharedAuth.LIVE_ONLY -> "LiveOnly"
                SharedAuth.OWNER -> "Owner"
                else -> "Family"
            }
        )
        )
    }
}

/*
 * Holds one camera's full stored state as a flat data class and derives typed views of it. The raw
 * server strings stay in the constructor fields. Getters such as modeCode, typeCode and
 * statusCamCode turn those strings into two-value enums by exact match, falling back to the second
 * constant otherwise. Address and port pairs are grouped into IpInfo values per network path.
 * convertResponseToDevice builds a Device from two server replies and carries over from an earlier
 * Device the fields those replies lack. Mode, alarm mode, newest version and token are var, so
 * callers can change them in place.
 */
package com.zennedex.egloo.core.model

import com.zennedex.egloo.core.util.DateUtils

/**
 * One camera as stored in device_table (DeviceDao_Impl reads and writes the columns in this order).
 */
data class Device(
    val camId: Int,
    val name: String,
    val timezone: String,
    val model: String,
    val version: String,
    var newestVersion: String,
    val uuid: String,
    var mode: String,
    val type: String,
    val statusCam: String,
    val activity: String,
    val statusRec: String,
    val modeRec: String,
    val led: String,
    val memcardStatus: String,
    val memcardFree: Int,
    val memcardSize: Int,
    val wifiSsid: String,
    val wifiSensitivity: Int?,
    val streamDelay: Int,
    val aec: Int,
    val spkMute: Int,
    val modeBuf: String,
    var modeAlarm: String,
    val livePath: String,
    val rtspPath: String,
    val playbackRtmps: String,
    val battery: Int,
    val babyMode: Int,
    val babyModeAgree: String,
    val isOwner: Boolean,
    val regDate: String,
    val localIp: String,
    val localHttpPort: Int,
    val localHttpsPort: Int,
    val localRtmpPort: Int,
    val localRtspPort: Int,
    val externalIp: String,
    val externalHttpPort: Int,
    val externalHttpsPort: Int,
    val externalRtmpPort: Int,
    val externalRtspPort: Int,
    val publicIp: String,
    val publicHttpPort: Int,
    val publicHttpsPort: Int,
    val publicRtmpPort: Int,
    val publicRtspPort: Int,
    val relayIp: String,
    val relayPort: Int,
    val vpnIp: String,
    val vpnPort: Int,
    var pwdToken: String,
    val stun: String,
    val planExpireDate: String?,
    val sharedAuth: SharedAuth,
    val workMqtt: Boolean,
    val workPt: Boolean,
    val workThermoHumidity: Boolean,
    val workIrCtrl: Boolean,
    val workIrRecv: Boolean,
    val firmwareEnable: Boolean,
    val backwardPath: String?,
    val temperature: Float?,
    val humidity: Float?,
    val mqttLastUpdateTime: String,
    val roomId: Int
) {
    // In each enum pair, the first constant is returned only on an exact match in the getters
    // below.
    enum class ModeCode { ON, OFF }

    enum class TypeCode { P2P, CLOUD }

    enum class StatusCamCode { ONLINE, OFFLINE }

    enum class AlarmModeCode { ALARM1, OFF }

    enum class AecCode { ON, OFF }

    enum class BabyModeCode { ON, OFF }

    data class IpInfo(val ip: String, val port: Int)

    // Same rules as SvcpResponse.Camera: only the exact "on", "p2p", "ok", "alarm1" and aec 1 count.
    val modeCode: ModeCode get() = if (mode == "on") ModeCode.ON else ModeCode.OFF
    // Anything but exactly "p2p", such as "P2P" or an empty string, counts as CLOUD.
    val typeCode: TypeCode get() = if (type == "p2p") TypeCode.P2P else TypeCode.CLOUD
    // Only "ok" counts as online, so "OK" or "online" both give OFFLINE.
    val statusCamCode: StatusCamCode get() = if (statusCam == "ok") StatusCamCode.ONLINE else StatusCamCode.OFFLINE
    val modeAlarmCode: AlarmModeCode get() = if (modeAlarm == "alarm1") AlarmModeCode.ALARM1 else AlarmModeCode.OFF
    val aecCode: AecCode get() = if (aec == 1) AecCode.ON else AecCode.OFF
    // baby_mode is the auto-reject time in minutes (0, 30, 60, 180); 0 is off.
    val babyModeCode: BabyModeCode get() = if (babyMode != 0) BabyModeCode.ON else BabyModeCode.OFF
    // True for any model that contains "TSD" anywhere, or that equals the other exact model
    // string.
    val isDoorbell: Boolean get() = (model.indexOf("TSD") != -1) || (model == "WVC-DB141")
    // A TSD model whose battery is not -1.
    fun isDoorbell2(): Boolean = (model.indexOf("TSD") != -1) && (battery != -1)
    // This is a substring check, so any model name containing "S4" matches.
    fun isCameraS4(): Boolean = model.indexOf("S4") != -1

    // The uuid is the camera's MAC address (see SvcpResponse.Camera).
    val mac: String get() = uuid

    // No column carries these; the device page reads them with these defaults.
    val is_virtual_device: Boolean get() = false
    val allow_e2e_call: Boolean get() = false
    val account_plan: AccpResponse.CurrentPlan.TypeCode? get() = null

    // regDate (FMT_SERVER) as epoch milliseconds.
    val regTime: Long get() = DateUtils.parseToMillis(regDate)

    // isP2P and isCloud are always opposite, because typeCode has only two values.
    fun isP2P(): Boolean = typeCode == TypeCode.P2P
    fun isCloud(): Boolean = typeCode == TypeCode.CLOUD

    // Each getter builds a new IpInfo on every read, pairing an address with the matching port of
    // that path.
    val localHttpIpInfo get() = IpInfo(localIp, localHttpPort)
    val localRtmpIpInfo get() = IpInfo(localIp, localRtmpPort)
    val localRtspIpInfo get() = IpInfo(localIp, localRtspPort)
    val externalHttpIpInfo get() = IpInfo(externalIp, externalHttpPort)
    val externalRtmpIpInfo get() = IpInfo(externalIp, externalRtmpPort)
    val externalRtspIpInfo get() = IpInfo(externalIp, externalRtspPort)
    val publicHttpIpInfo get() = IpInfo(publicIp, publicHttpPort)
    val publicRtmpIpInfo get() = IpInfo(publicIp, publicRtmpPort)
    val publicRtspIpInfo get() = IpInfo(publicIp, publicRtspPort)
    val vpnIpInfo get() = IpInfo(vpnIp, vpnPort)
    // This pairs relayIp with relayPort, which convertResponseToDevice takes only from the old
    // device.
    val vpnRelayIpInfo get() = IpInfo(relayIp, relayPort)

    companion object {
        /**
         * Joins the SVCP and ACCP views of one camera. Columns that neither reply carries (relay and
         * VPN address, speaker mute, backward path, climate values) keep the stored device's values.
         */
        fun convertResponseToDevice(svcp: SvcpResponse.Camera2, accp: AccpResponse.Camera, old: Device? = null): Device {
            // The call is positional, so the argument order must match the constructor exactly.
            // Missing memcard values become "" or 0. Without an old device, spkMute, relay, VPN
            // and the MQTT time become 0 or "", and the climate values and backward path become
            // null. roomId prefers ACCP's value, e.g. a null accp.roomId with svcp.roomId 3 gives
            // 3.
            return Device(
                svcp.camId, svcp.name, svcp.timezone, svcp.model, svcp.version, svcp.newestVersion,
                svcp.uuid, svcp.mode, svcp.type, svcp.statusCam, svcp.activity, svcp.statusRec,
                svcp.modeRec, svcp.led, svcp.memcardStatus ?: "", svcp.memcardFree ?: 0,
                svcp.memcardSize ?: 0, svcp.wifiSsid, svcp.wifiSensitivity, svcp.streamDelay,
                svcp.aec, old?.spkMute ?: 0, svcp.modeBuf, svcp.modeAlarm, svcp.livePath,
                svcp.rtspPath, svcp.playbackRtmps, svcp.battery, svcp.babyMode, svcp.babyModeAgree,
                svcp.isOwner, accp.regDate,
                svcp.localIp, svcp.localHttpPort, svcp.localHttpsPort, svcp.localRtmpPort, svcp.localRtspPort,
                svcp.externalIp, svcp.externalHttpPort, svcp.externalHttpsPort, svcp.externalRtmpPort, svcp.externalRtspPort,
                svcp.publicIp, svcp.publicHttpPort, svcp.publicHttpsPort, svcp.publicRtmpPort, svcp.publicRtspPort,
                old?.relayIp ?: "", old?.relayPort ?: 0, old?.vpnIp ?: "", old?.vpnPort ?: 0,
                svcp.pwdToken, svcp.stun, accp.planExpireDate, accp.sharedAuth_2,
                svcp.work.mqtt, svcp.work.pt, svcp.work.thermoHumidity, svcp.work.irCtrl, svcp.work.irRecv,
                svcp.firmwareEnable, old?.backwardPath, old?.temperature, old?.humidity,
                old?.mqttLastUpdateTime ?: "", accp.roomId ?: svcp.roomId
            )
        }
    }
}

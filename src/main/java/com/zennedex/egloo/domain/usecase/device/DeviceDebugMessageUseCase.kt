/*
 * Builds a multi-line debug text for one device by combining three reads from the device
 * repository into one String, emitted by a Single. A failed device lookup fails the whole result.
 * The HTTP socket availability and the socket debug info fall back to defaults on error instead.
 * The caller passes in the live availability type, which is printed beside the stored HTTP one. A
 * global flag decides which streaming section the text shows.
 */
package com.zennedex.egloo.domain.usecase.device

import com.zennedex.egloo.core.GlobalConfig
import com.zennedex.egloo.core.model.AvailableType
import com.zennedex.egloo.core.model.Device
import com.zennedex.egloo.core.model.DeviceSocketDebugInfo
import com.zennedex.egloo.core.model.DeviceSocketType
import com.zennedex.egloo.core.util.DateUtils
import com.zennedex.egloo.domain.repository.local.device.DeviceRepository
import io.reactivex.Single
import io.reactivex.functions.Function3
import org.koin.dsl.module

class DeviceDebugMessageUseCase(private val deviceDB: DeviceRepository) {
    companion object {
        /**
         * Koin factory registration, so each injection gets a new instance whose DeviceRepository
         * is resolved from the container.
         */
        val modules = module {
            factory { DeviceDebugMessageUseCase(get()) }
        }
    }

    /**
     * Single.zip subscribes to all three sources and combines their first values. An error from
     * selectDevice reaches the subscriber. An HTTP availability error becomes AvailableType.NONE,
     * and a debug-info error becomes DeviceSocketDebugInfo(devId), so missing socket data still
     * yields a report.
     */
    operator fun invoke(devId: Int, liveAvailableType: AvailableType): Single<String> {
        return Single.zip(
            deviceDB.selectDevice(devId),
            deviceDB.selectDeviceSocketAvailableInfo(devId, DeviceSocketType.HTTP).map { it.availableType }.onErrorReturn { AvailableType.NONE },
            deviceDB.selectDeviceSocketDebugInfo(devId).onErrorReturn { DeviceSocketDebugInfo(devId) },
            Function3<Device, AvailableType, DeviceSocketDebugInfo, String> { device, httpAvailableType, deviceSocketDebugInfo ->
            buildString {
                append("${device.camId}/${device.name}").appendLine()
                append("${device.streamDelay}, ${device.typeCode}").appendLine()
                append("status_cam: ${device.statusCam}, status_mode: ${device.mode}").appendLine()
                append("c_u: live(${liveAvailableType}), http(${httpAvailableType})").appendLine()
                appendLine()
                append("work: mqtt(${device.workMqtt}), pt(${device.workPt}), thermo_humidity(${device.workThermoHumidity}), ir_ctrl(${device.workIrCtrl}), ir_recv(${device.workIrRecv})").appendLine()
                appendLine()
                // The temperature and humidity line and its blank separator appear only when
                // workThermoHumidity is true, so the report's line count varies by device.
                if (device.workThermoHumidity) {
                    append("temperature: ${device.temperature}, humidity: ${device.humidity}").appendLine()
                    appendLine()
                }
                append("ssid: ${device.wifiSsid}, RSSI: ${device.wifiSensitivity}, version: ${device.version}").appendLine()
                appendLine()
                append("[MAC_CHECK]=========").appendLine()
                append("m_c/${deviceSocketDebugInfo.lastSucceedMacCheckInfo}").appendLine()
                appendLine()
                // Exactly one of the RTSP or RTMP blocks is written, chosen by
                // GlobalConfig.ENABLE_USE_P2P_LIVE_RTSP. The live socket check line after the
                // if/else is appended in both cases.
                if (GlobalConfig.ENABLE_USE_P2P_LIVE_RTSP) {
                    append("[RTSP]=========").appendLine()
                    append("l/${device.localRtspIpInfo}").appendLine()
                    append("p/${device.externalRtspIpInfo}").appendLine()
                    append("e/${device.publicRtspIpInfo}").appendLine()
                } else {
                    append("[RTMP]=========").appendLine()
                    append("l/${device.localRtmpIpInfo}").appendLine()
                    append("p/${device.externalRtmpIpInfo}").appendLine()
                    append("e/${device.publicRtmpIpInfo}").appendLine()
                }
                // The last successful live socket check comes from the debug info, which holds
                // only the devId-based default if that lookup failed.
                append("s_c/${deviceSocketDebugInfo.lastSucceedLiveSocketCheckInfo}").appendLine()
                appendLine()
                append("[HTTP]=========").appendLine()
                append("l/${device.localHttpIpInfo}").appendLine()
                append("p/${device.externalHttpIpInfo}").appendLine()
                append("e/${device.publicHttpIpInfo}").appendLine()
                append("s_c/${deviceSocketDebugInfo.lastSucceedHttpSocketCheckInfo}").appendLine()
                appendLine()
                append("[VPN]=========").appendLine()
                append("vpn/${device.vpnIpInfo}").appendLine()
                append("relay/${device.vpnRelayIpInfo}").appendLine()
                appendLine()
                append("[TOKEN]=========").appendLine()
                append("pwd_token/${device.pwdToken}").appendLine()
                appendLine()
                append("[MQTT]=========").appendLine()
                // The MQTT update time is reformatted through DateUtils.convertFmt from FMT_SERVER
                // to FMT_SERVER_LOCAL before printing. This is the final line, so the text ends
                // with a line break.
                append("last_update_time/${DateUtils.convertFmt(device.mqttLastUpdateTime, DateUtils.FMT_SERVER, DateUtils.FMT_SERVER_LOCAL)}").appendLine()
            }
        })
    }
}

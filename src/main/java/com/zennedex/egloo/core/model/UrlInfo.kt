/*
 * Holds one way to reach a camera and builds every URL and auth string used to talk to it.
 * generateUrlInfo fills the fields from a Device for one AvailableUrlType. For the direct types
 * (Local, Public, External), requests go over plain http to ip:httpPort, and streams use the RTMP
 * or RTSP port. For Vpn, ip and httpPort point at a relay, and relayIp and relayPort name the
 * camera behind it, so requests go over https under /vpnrelay/ with a vpnaddr parameter. The token
 * travels either as a key query parameter or as a Basic header.
 */
package com.zennedex.egloo.core.model

import com.zennedex.egloo.core.GlobalConfig
import java.security.InvalidParameterException

data class UrlInfo(
    val available: AvailableUrlType,
    val devId: Int,
    val ip: String,
    val httpPort: Int,
    val relayIp: String? = null,
    val relayPort: Int? = null,
    val rtmpPort: Int? = null,
    val rtspPort: Int? = null,
    val token: String
) {
    fun generateLiveUrl(): String {
        return if (GlobalConfig.ENABLE_USE_P2P_LIVE_RTSP) {
            // rtsp://192.168.0.244:554/video1+audio1?key=<token>
            generateLiveRtspUrl()
        } else {
            // rtmp://192.168.0.244:1935/live/video1?key=<token>
            // rtmp://203.0.113.10:30000/live/video1?key=<token>
            generateLiveRtmpUrl()
        }
    }

    private fun generateLiveRtmpUrl(): String {
        return "rtmp://$ip:$rtmpPort/live/video1?key=$token"
    }

    private fun generateLiveRtspUrl(): String {
        return "rtsp://$ip:$rtspPort/video1+audio1?key=$token"
    }

    fun generateFullUrl(requestParams: String): String {
        // Stripping one leading slash means "/camera/wifi" and "camera/wifi" both give a single
        // slash after the port.
        val videoPathPrefix = requestParams.removePrefix("/")
        // Relay form is used only when both relayIp and relayPort are set. If either is null, the
        // URL goes straight to ip:httpPort.
        return if(relayIp != null && relayPort !=null) {
            //https://203.0.113.20:40119/vpnrelay/camera/snapshot?key=<token>&vpnaddr=192.168.0.244:20001
            if (videoPathPrefix.contains("?")) {
                "https://$ip:$httpPort/vpnrelay/$videoPathPrefix&key=$token&vpnaddr=$relayIp:$relayPort"
            } else {
                "https://$ip:$httpPort/vpnrelay/$videoPathPrefix?key=$token&vpnaddr=$relayIp:$relayPort"
            }
        } else {
            if (videoPathPrefix.contains("?")) {
                "http://$ip:$httpPort/$videoPathPrefix&key=$token"
            } else {
                "http://$ip:$httpPort/$videoPathPrefix?key=$token"
            }
        }
    }

    fun generateRestApiUrl(endPoint: String): String {
        return if(relayIp != null && relayPort !=null) {
            //https://203.0.113.20:40119/vpnrelay/camera/param?query=wifi&vpnaddr=192.168.0.244:20001
            "https://$ip:$httpPort/vpnrelay/camera/$endPoint?vpnaddr=$relayIp:$relayPort"
        } else {
            //http://192.168.0.244/camera/param?query=wifi
            "http://$ip:$httpPort/camera/$endPoint"
        }
    }

    /** SearchData page: action type (SEARCH_LIST_*), page 0 gives "TotalPage=N", pages from 1 the lines. */
    fun getListUrl(type: String, pageNo: Int, pageAdd: Int): String =
        generateFullUrl("httpapi/SearchData?action=$type&page=$pageNo&pagenum=$pageAdd")

    /**
     * Same as the paged form, with a date parameter placed between action and page.
     */
    fun getListUrl(type: String, date: String, pageNo: Int, pageAdd: Int): String =
        generateFullUrl("httpapi/SearchData?action=$type&date=$date&page=$pageNo&pagenum=$pageAdd")

    fun getReadUrl(key: String): String = getReadUrl(listOf(key))

    /**
     * Each key becomes "&key=0". For example, ["a","b"] gives "...?action=readparam&a=0&b=0", and
     * an empty list leaves only the action.
     */
    fun getReadUrl(keys: List<String>): String =
        generateFullUrl("httpapi/ReadParam?action=readparam" + keys.joinToString("") { "&$it=0" })

    /**
     * The key and value are put into the query as given, followed by the token key from
     * generateFullUrl.
     */
    fun getWriteUrl(key: String, value: String): String =
        generateFullUrl("httpapi/WriteParam?action=writeparam&$key=$value")

    /**
     * Goes through generateFullUrl, so it uses the relay form when relay fields are set.
     */
    fun getPingUrl(): String = generateFullUrl("httpapi/SetState?action=ping&page=vpn")

    /**
     * The direction string is passed as the PTZ_MOVE value.
     */
    fun getPtzUrl(direction: String): String = generateFullUrl("httpapi/SendPTZ?action=sendptz&PTZ_MOVE=$direction")

    // The camera REST resources, each with the key, through the relay when there is one.
    fun postCamSetting(): String = generateFullUrl("camera/setting")
    /**
     * Several methods return the same URL. The HTTP verb is chosen by whoever makes the request.
     */
    fun putCamSetting(): String = generateFullUrl("camera/setting")
    fun getCamWifi(): String = generateFullUrl("camera/wifi")
    fun postCamWifi(): String = generateFullUrl("camera/wifi")
    fun putCamWifi(): String = generateFullUrl("camera/wifi")
    fun getCamSdCard(): String = generateFullUrl("camera/sdcard")
    fun putCamSdCard(): String = generateFullUrl("camera/sdcard")
    fun getCamIrc(): String = generateFullUrl("camera/irc")
    fun putCamIrc(): String = generateFullUrl("camera/irc")
    fun deleteCamIrc(): String = generateFullUrl("camera/irc")
    fun postCamIrc(): String = generateFullUrl("camera/irc")

    /**
     * The token is used as given after "Basic ", with no encoding added here.
     */
    fun generateRestApiToken(): String {
        return "Basic $token"
    }

    /**
     * Gives "host:rtmpPort" for the direct types. Any other type, such as Vpn, gets an empty
     * string.
     */
    fun generateBwdUrl(): String {
        return when (available) {
            AvailableUrlType.Local,
            AvailableUrlType.Public,
            AvailableUrlType.External -> "$ip:$rtmpPort"
            else -> ""
        }
    }

    /**
     * For any type other than the three direct ones, the relay https form is used with
     * relayIp:relayPort as vpnaddr.
     */
    fun generateThumbnailUrl(): String {
        return when (available) {
            AvailableUrlType.Local,
            AvailableUrlType.Public,
            AvailableUrlType.External -> {
                "http://$ip:$httpPort/capture/ch0.jpg?key=$token"
            }
            else -> {
                "https://$ip:$httpPort/vpnrelay/capture/ch0.jpg?key=$token&vpnaddr=$relayIp:$relayPort"
            }
        }
    }

    companion object {
        /**
         * Any type not handled below throws InvalidParameterException.
         */
        fun generateUrlInfo(available: AvailableUrlType, device: Device): UrlInfo {
            return when (available) {
                // Vpn puts the relay's address in ip and httpPort, and the camera's VPN address in
                // relayIp and relayPort. It leaves both stream ports null.
                AvailableUrlType.Vpn ->
                    UrlInfo(
                        available,
                        device.camId,
                        device.vpnRelayIpInfo.ip,
                        device.vpnRelayIpInfo.port,
                        device.vpnIpInfo.ip,
                        device.vpnIpInfo.port,
                        null,
                        null,
                        device.pwdToken
                    )
                // Direct types take host and HTTP port from the matching HTTP info, only the ports
                // from the RTMP and RTSP info, and no relay.
                AvailableUrlType.Local ->
                        UrlInfo(
                            available,
                            device.camId,
                            device.localHttpIpInfo.ip,
                            device.localHttpIpInfo.port,
                            null,
                            null,
                            device.localRtmpIpInfo.port,
                            device.localRtspIpInfo.port,
                            device.pwdToken
                        )
                AvailableUrlType.Public ->
                        UrlInfo(
                            available,
                            device.camId,
                            device.publicHttpIpInfo.ip,
                            device.publicHttpIpInfo.port,
                            null,
                            null,
                            device.publicRtmpIpInfo.port,
                            device.publicRtspIpInfo.port,
                            device.pwdToken
                        )
                AvailableUrlType.External ->
                        UrlInfo(
                            available,
                            device.camId,
                            device.externalHttpIpInfo.ip,
                            device.externalHttpIpInfo.port,
                            null,
                            null,
                            device.externalRtmpIpInfo.port,
                            device.externalRtspIpInfo.port,
                            device.pwdToken
                        )
                else -> throw InvalidParameterException("Generate url info failed, input available is $available")
            }
        }
    }
}

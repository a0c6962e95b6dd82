package com.zennedex.egloo.libnetwork.direct

/**
 * One network that the camera's soft AP found.
 */
data class WifiScanInfo(val ssid: String, val rssi: Int) {
    companion object {
        /** "ssid;rssi,ssid;rssi..." in order of rssi, weakest first; a malformed entry throws. */
        fun convertDataToObjectList(data: String): List<WifiScanInfo> =
            data.split(",")
                .map { it.split(";") }
                .map { WifiScanInfo(it[0], it[1].toInt()) }
                .sortedBy { it.rssi }
    }
}

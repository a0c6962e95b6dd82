package com.zennedex.egloo.libnetwork.direct

internal class WifiScanRssiComparator : Comparator<WifiScanInfo> {
    override fun compare(p0: WifiScanInfo?, p1: WifiScanInfo?): Int {
        // Orders by rssi ascending; a null argument throws NullPointerException via !!.
        return p0!!.rssi.compareTo(p1!!.rssi)
    }
}

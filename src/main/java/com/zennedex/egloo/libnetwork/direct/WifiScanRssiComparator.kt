/*
 * Orders scan entries by rssi ascending; a null entry throws at the !! check.
 */
package com.zennedex.egloo.libnetwork.direct

internal class WifiScanRssiComparator : Comparator<WifiScanInfo> {
    override fun compare(first: WifiScanInfo?, second: WifiScanInfo?): Int {
        return first!!.rssi.compareTo(second!!.rssi)
    }
}

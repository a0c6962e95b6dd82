/*
 * Parses a comma-separated scan list into WifiScanInfo entries, strongest rssi first.
 */
package com.zennedex.egloo.libnetwork.direct

import io.reactivex.functions.Function

internal object WifiListParser : Function<String, List<WifiScanInfo>> {
    override fun apply(t: String): List<WifiScanInfo> {
        // "a;-40,b;-70" yields a then b. An entry without ";" or with a non-integer second field
        // throws.
        return t.split(",")
            .map { it.split(";") }
            .map { WifiScanInfo(it[0], it[1].toInt()) }
            .sortedWith(WifiScanRssiComparator())
            .reversed()
    }

}

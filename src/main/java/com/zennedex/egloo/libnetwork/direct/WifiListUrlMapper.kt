/*
 * Ignores its Unit input and always returns one fixed wifi scan ReadParam URL, with KEY sent as
 * the key parameter.
 */
package com.zennedex.egloo.libnetwork.direct

import io.reactivex.functions.Function

internal object WifiListUrlMapper : Function<Unit, String> {
    private const val KEY = "12345678901234567890123456789012"
    override fun apply(units: Unit): String {
        return "http://192.168.254.1:80/httpapi/ReadParam?action=readparam&NET_WIFISCAN=0&key=$KEY"
    }
}

/*
 * Maps connection info to the full device URL for the ping action of the SetState HTTP API.
 */
package com.zennedex.egloo.libnetwork.direct

import com.zennedex.egloo.core.model.UrlInfo

import io.reactivex.functions.Function

internal object GetCamPingUrl : Function<UrlInfo, String> {
    override fun apply(it: UrlInfo): String {
        return it.generateFullUrl("httpapi/SetState?action=ping&page=vpn")
    }
}

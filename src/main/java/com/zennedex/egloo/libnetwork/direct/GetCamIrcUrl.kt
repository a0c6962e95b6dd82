/*
 * Maps connection info to its REST API URL for the "irc" resource path.
 */
package com.zennedex.egloo.libnetwork.direct

import com.zennedex.egloo.core.model.UrlInfo

import io.reactivex.functions.Function

internal object GetCamIrcUrl : Function<UrlInfo, String> {
    override fun apply(it: UrlInfo): String {
        return it.generateRestApiUrl("irc")
    }
}

/*
 * Builds the full URL for the root search query with getpagenum=0, a fixed query that depends on
 * no page counter.
 */
package com.zennedex.egloo.libnetwork.direct

import com.zennedex.egloo.core.model.UrlInfo

import io.reactivex.functions.Function

internal object GetDateListSizeUrl : Function<UrlInfo, String> {
    override fun apply(it: UrlInfo): String {
        return it.generateFullUrl("httpapi/SearchData?action=getroot&getpagenum=0")
    }
}

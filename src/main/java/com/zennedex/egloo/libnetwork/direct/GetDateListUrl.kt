/*
 * Builds the root search URL for the current page, reading the shared counter on every call, so
 * when it holds 3 the URL carries page=3.
 */
package com.zennedex.egloo.libnetwork.direct

import com.zennedex.egloo.core.model.UrlInfo

import io.reactivex.functions.Function

import kotlin.jvm.internal.Ref

internal class GetDateListUrl(private val pageNo: Ref.IntRef) : Function<UrlInfo, String> {
    override fun apply(it: UrlInfo): String {
        return it.generateFullUrl("httpapi/SearchData?action=getroot&page=${pageNo.element}")
    }
}

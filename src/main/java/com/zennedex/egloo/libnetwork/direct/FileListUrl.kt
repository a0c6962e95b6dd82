/*
 * Builds the file-list search URL for one date, reading the shared page and pagenum counters at
 * call time, so a repeated call uses their current values.
 */
package com.zennedex.egloo.libnetwork.direct

import com.zennedex.egloo.core.model.UrlInfo

import io.reactivex.functions.Function

import kotlin.jvm.internal.Ref

internal class FileListUrl(private val date: String, private val pageNo: Ref.IntRef, private val pageNum: Ref.IntRef) : Function<UrlInfo, String> {
    override fun apply(it: UrlInfo): String {
        return it.generateFullUrl("httpapi/SearchData?action=getlist&date=$date&page=${pageNo.element}&pagenum=${pageNum.element}")
    }
}

/*
 * Builds one ReadParam URL that requests every key in the list, through UrlInfo.generateFullUrl.
 */
package com.zennedex.egloo.libnetwork.direct

import com.zennedex.egloo.core.model.UrlInfo
import io.reactivex.functions.Function

internal class ReadParamKeysUrlMapper(private val keys: List<String>) : Function<UrlInfo, String> {
    override fun apply(info: UrlInfo): String {
        var parameter = ""
        keys.forEach {
            // Keys A and B give "&A=0&B=0". An empty list adds nothing, so only action=readparam
            // is sent.
            parameter += "&$it=0"
        }
        return info.generateFullUrl("httpapi/ReadParam?action=readparam$parameter")
    }

}

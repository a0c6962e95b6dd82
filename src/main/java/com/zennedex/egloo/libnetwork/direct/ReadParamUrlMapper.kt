/*
 * Builds the ReadParam URL for a single key by appending key=0 after action=readparam, through
 * UrlInfo.generateFullUrl.
 */
package com.zennedex.egloo.libnetwork.direct

import com.zennedex.egloo.core.model.UrlInfo
import io.reactivex.functions.Function

internal class ReadParamUrlMapper(private val key: String) : Function<UrlInfo, String> {
    override fun apply(info: UrlInfo): String {
        return info.generateFullUrl("httpapi/ReadParam?action=readparam&$key=0")
    }

}

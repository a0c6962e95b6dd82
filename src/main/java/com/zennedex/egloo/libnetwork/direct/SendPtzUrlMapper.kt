/*
 * Builds the SendPTZ URL through UrlInfo.generateFullUrl, with the command as PTZ_MOVE; command X
 * gives "...PTZ_MOVE=X".
 */
package com.zennedex.egloo.libnetwork.direct

import com.zennedex.egloo.core.model.UrlInfo
import io.reactivex.functions.Function

internal class SendPtzUrlMapper(private val command: String) : Function<UrlInfo, String> {
    override fun apply(info: UrlInfo): String {
        return info.generateFullUrl("httpapi/SendPTZ?action=sendptz&PTZ_MOVE=${command}")
    }

}

/*
 * Builds the camera setting REST URL from UrlInfo with the setting path segment, so it can feed
 * PutCamSettingStep.
 */
package com.zennedex.egloo.libnetwork.direct

import com.zennedex.egloo.core.model.UrlInfo
import io.reactivex.functions.Function

internal object PutCamSettingUrlMapper : Function<UrlInfo, String> {
    override fun apply(info: UrlInfo): String {
        return info.generateRestApiUrl("setting")
    }
}

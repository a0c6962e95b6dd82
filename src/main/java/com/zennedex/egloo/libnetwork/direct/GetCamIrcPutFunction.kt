/*
 * For each URL, sends a put through apiv2 with the device id and a fresh token, then unwraps the
 * response and fails the Single when unsuccessful.
 */
package com.zennedex.egloo.libnetwork.direct

import com.zennedex.egloo.core.model.UrlInfo

import io.reactivex.SingleSource
import io.reactivex.functions.Function

internal class GetCamIrcPutFunction(
    private val impl: DirectImpl,
    private val urlInfo: UrlInfo
) : Function<String, SingleSource<out Unit>> {
    override fun apply(url: String): SingleSource<out Unit> {
        return impl.apiv2.putCamSdCard(url, urlInfo.devId, urlInfo.generateRestApiToken())
            .map(GetCamIrcResultMapper(impl))
            .map(GetCamIrcSuccessCheck)
    }
}

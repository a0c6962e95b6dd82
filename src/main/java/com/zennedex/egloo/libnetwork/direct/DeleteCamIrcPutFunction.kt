/*
 * For each URL, sends a put through apiv2 with the device id and a newly generated token, then
 * unwraps the response and checks its success flag.
 */
package com.zennedex.egloo.libnetwork.direct

import com.zennedex.egloo.core.model.UrlInfo

import io.reactivex.SingleSource
import io.reactivex.functions.Function

internal class DeleteCamIrcPutFunction(
    private val impl: DirectImpl,
    private val urlInfo: UrlInfo
) : Function<String, SingleSource<out Unit>> {
    override fun apply(url: String): SingleSource<out Unit> {
        // An unsuccessful result makes this Single fail with an HttpException instead of emitting
        // Unit.
        return impl.apiv2.putCamSdCard(url, urlInfo.devId, urlInfo.generateRestApiToken())
            .map(DeleteCamIrcResultMapper(impl))
            .map(DeleteCamIrcSuccessCheck)
    }
}

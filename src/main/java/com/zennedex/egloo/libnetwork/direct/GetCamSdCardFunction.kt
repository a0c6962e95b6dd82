/*
 * For a given URL, fetches the memory status through apiv2 with the device id and a token, then
 * unwraps the response body into MemStatus.
 */
package com.zennedex.egloo.libnetwork.direct

import com.zennedex.egloo.core.model.CommonResponse
import com.zennedex.egloo.core.model.UrlInfo

import io.reactivex.SingleSource
import io.reactivex.functions.Function

internal class GetCamSdCardFunction(
    private val impl: DirectImpl,
    private val urlInfo: UrlInfo
) : Function<String, SingleSource<out CommonResponse.MemStatus>> {
    override fun apply(url: String): SingleSource<out CommonResponse.MemStatus> {
        // The token is generated again on every apply call, not once per instance.
        return impl.apiv2.getCamSdCard(url, urlInfo.devId, urlInfo.generateRestApiToken())
            .map(GetCamSdCardResultMapper(impl))
    }
}

/*
 * For a given URL, fetches the wifi state through apiv2 with the device id and a token generated
 * on each call, then unwraps the body into Wifi.
 */
package com.zennedex.egloo.libnetwork.direct

import com.zennedex.egloo.core.model.CommonResponse
import com.zennedex.egloo.core.model.UrlInfo

import io.reactivex.SingleSource
import io.reactivex.functions.Function

internal class GetCamWifiFunction(
    private val impl: DirectImpl,
    private val urlInfo: UrlInfo
) : Function<String, SingleSource<out CommonResponse.Wifi>> {
    override fun apply(url: String): SingleSource<out CommonResponse.Wifi> {
        return impl.apiv2.getCamWifi(url, urlInfo.devId, urlInfo.generateRestApiToken())
            .map(GetCamWifiResultMapper(impl))
    }
}

/*
 * Maps the SD card URL to a Single that sends the request through impl.apiv2 with the device id
 * and a fresh token, unwraps the body, then checks succeed.
 */
package com.zennedex.egloo.libnetwork.direct

import com.zennedex.egloo.core.model.UrlInfo
import io.reactivex.SingleSource
import io.reactivex.functions.Function

internal class PutCamSdCardStep(
    val impl: DirectImpl,
    private val urlInfo: UrlInfo
) : Function<String, SingleSource<out Unit>> {
    override fun apply(url: String): SingleSource<out Unit> {
        return impl.apiv2.putCamSdCard(url, urlInfo.devId, urlInfo.generateRestApiToken())
            .map(PutCamSdCardResponseMapper(this))
            .map(PutCamSdCardResultChecker)
    }

}

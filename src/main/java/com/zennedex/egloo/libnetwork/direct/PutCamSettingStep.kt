/*
 * Maps the setting URL to a Single that sends camSetting through impl.apiv2.putCamSetting, along
 * with the device id and a token generated when apply runs.
 */
package com.zennedex.egloo.libnetwork.direct

import com.zennedex.egloo.core.model.CommonRequest
import com.zennedex.egloo.core.model.UrlInfo
import io.reactivex.SingleSource
import io.reactivex.functions.Function

internal class PutCamSettingStep(
    val impl: DirectImpl,
    private val urlInfo: UrlInfo,
    private val camSetting: CommonRequest.CamSetting
) : Function<String, SingleSource<out Unit>> {
    override fun apply(url: String): SingleSource<out Unit> {
        return impl.apiv2.putCamSetting(url, urlInfo.devId, urlInfo.generateRestApiToken(), camSetting)
            .map(PutCamSettingResponseMapper(this))
            .map(PutCamSettingResultChecker)
    }
}

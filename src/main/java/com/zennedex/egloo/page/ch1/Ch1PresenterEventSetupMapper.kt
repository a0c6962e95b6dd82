/*
 * Splits a camera-settings response into a pair of its detect settings and event list. If either
 * is null, apply throws.
 */
package com.zennedex.egloo.page.ch1

import com.zennedex.egloo.core.model.CommonResponse
import io.reactivex.functions.Function

internal object Ch1PresenterEventSetupMapper : Function<CommonResponse.CamSetting, Pair<CommonResponse.Detect, List<CommonResponse.Event>>> {
    override fun apply(it: CommonResponse.CamSetting) = Pair(it.detect!!, it.event!!)
}

/*
 * Pulls the baby section out of a camera-settings response; a null section makes apply throw,
 * which RxJava passes downstream as an error.
 */
package com.zennedex.egloo.page.ch1

import com.zennedex.egloo.core.model.CommonResponse
import io.reactivex.functions.Function

internal object Ch1PresenterBabyModeMapper : Function<CommonResponse.CamSetting, CommonResponse.Baby> {
    override fun apply(it: CommonResponse.CamSetting) = it.baby!!
}

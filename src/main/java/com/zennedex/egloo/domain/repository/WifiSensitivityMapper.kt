/*
 * Extracts a Wi-Fi item's sensitivity for an RxJava mapping step; the result may be null.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.core.model.CommonResponse

import io.reactivex.functions.Function

object WifiSensitivityMapper : Function<CommonResponse.WifiItem, Int?> {
    override fun apply(it: CommonResponse.WifiItem): Int? {
        return it.sensitivity
    }
}

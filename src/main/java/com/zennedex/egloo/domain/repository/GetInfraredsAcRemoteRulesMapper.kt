/*
 * Unwraps a pair by dropping its Long first value and returning the AC key info held as its second
 * value.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.core.model.TuyaCloudResponse

import io.reactivex.functions.Function

internal object GetInfraredsAcRemoteRulesMapper :
    Function<
        Pair<Long, TuyaCloudResponse.Infrared.RemoteAcKeyInfo>,
        TuyaCloudResponse.Infrared.RemoteAcKeyInfo> {

    override fun apply(it: Pair<Long, TuyaCloudResponse.Infrared.RemoteAcKeyInfo>) =
        it.second
}

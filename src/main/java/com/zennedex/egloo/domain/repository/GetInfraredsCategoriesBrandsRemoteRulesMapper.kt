/*
 * Drops the Long first value of a pair and returns the list of remote rules it carries as its
 * second value.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.core.model.TuyaCloudResponse

import io.reactivex.functions.Function

internal object GetInfraredsCategoriesBrandsRemoteRulesMapper :
    Function<
        Pair<Long, List<TuyaCloudResponse.Infrared.RemoteRule>>,
        List<TuyaCloudResponse.Infrared.RemoteRule>> {

    override fun apply(it: Pair<Long, List<TuyaCloudResponse.Infrared.RemoteRule>>) = it.second
}

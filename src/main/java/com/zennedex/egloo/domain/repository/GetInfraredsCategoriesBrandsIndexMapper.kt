/*
 * Drops the Long first value of a pair and returns the list of remote indexes it carries as its
 * second value.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.core.model.TuyaCloudResponse

import io.reactivex.functions.Function

internal object GetInfraredsCategoriesBrandsIndexMapper :
    Function<
        Pair<Long, List<TuyaCloudResponse.Infrared.RemoteIndex>>,
        List<TuyaCloudResponse.Infrared.RemoteIndex>> {

    override fun apply(it: Pair<Long, List<TuyaCloudResponse.Infrared.RemoteIndex>>) =
        it.second
}

/*
 * Drops the Long first value of a pair and returns the list of remote brands it carries as its
 * second value.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.core.model.TuyaCloudResponse

import io.reactivex.functions.Function

internal object GetInfraredsCategoriesBrandsMapper :
    Function<
        Pair<Long, List<TuyaCloudResponse.Infrared.RemoteBrand>>,
        List<TuyaCloudResponse.Infrared.RemoteBrand>> {

    override fun apply(it: Pair<Long, List<TuyaCloudResponse.Infrared.RemoteBrand>>) =
        it.second
}

/*
 * Drops the Long first value of a pair and returns the list of remote categories it carries as its
 * second value.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.core.model.TuyaCloudResponse

import io.reactivex.functions.Function

internal object GetInfraredsCategoriesMapper :
    Function<
        Pair<Long, List<TuyaCloudResponse.Infrared.RemoteCategory>>,
        List<TuyaCloudResponse.Infrared.RemoteCategory>> {

    override fun apply(it: Pair<Long, List<TuyaCloudResponse.Infrared.RemoteCategory>>) =
        it.second
}

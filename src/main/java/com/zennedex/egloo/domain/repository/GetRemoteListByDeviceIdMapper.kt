/*
 * Drops the Long first value of a pair and returns the list of remotes it carries as its second
 * value.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.core.model.TuyaCloudResponse

import io.reactivex.functions.Function

internal object GetRemoteListByDeviceIdMapper :
    Function<
        Pair<Long, List<TuyaCloudResponse.Infrared.Remote>>,
        List<TuyaCloudResponse.Infrared.Remote>> {

    override fun apply(it: Pair<Long, List<TuyaCloudResponse.Infrared.Remote>>) = it.second
}

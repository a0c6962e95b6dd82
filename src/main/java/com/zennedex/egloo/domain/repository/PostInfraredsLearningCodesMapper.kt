/*
 * Drops the pair's Long first value and returns the remote id carried as its second value.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.core.model.TuyaCloudResponse

import io.reactivex.functions.Function

internal object PostInfraredsLearningCodesMapper :
    Function<
        Pair<Long, TuyaCloudResponse.Infrared.RemoteId>,
        TuyaCloudResponse.Infrared.RemoteId> {

    override fun apply(it: Pair<Long, TuyaCloudResponse.Infrared.RemoteId>) = it.second
}

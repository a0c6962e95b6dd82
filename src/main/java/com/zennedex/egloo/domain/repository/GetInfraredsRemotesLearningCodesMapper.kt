/*
 * Drops the Long first value of a pair and returns the list of learning-code infos it carries as
 * its second value.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.core.model.TuyaCloudResponse

import io.reactivex.functions.Function

internal object GetInfraredsRemotesLearningCodesMapper :
    Function<
        Pair<Long, List<TuyaCloudResponse.Infrared.RemoteLearningCodeInfo>>,
        List<TuyaCloudResponse.Infrared.RemoteLearningCodeInfo>> {

    override fun apply(it: Pair<Long, List<TuyaCloudResponse.Infrared.RemoteLearningCodeInfo>>) =
        it.second
}

/*
 * Drops the Long first value of a pair and returns the learning-code result it carries as its
 * second value, unchanged.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.core.model.TuyaCloudResponse

import io.reactivex.functions.Function

internal object GetInfraredsLearningCodesMapper :
    Function<
        Pair<Long, TuyaCloudResponse.Infrared.RemoteLearningCodeResult>,
        TuyaCloudResponse.Infrared.RemoteLearningCodeResult> {

    override fun apply(it: Pair<Long, TuyaCloudResponse.Infrared.RemoteLearningCodeResult>) =
        it.second
}

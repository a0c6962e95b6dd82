/*
 * Unwraps a pair of a Long and a TuyaCloudResponse.Infrared.RemoteId, returning the same RemoteId
 * object and dropping the Long.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.core.model.TuyaCloudResponse
import io.reactivex.functions.Function

object PutInfraredsLearningRemoteId :
        Function<Pair<Long, TuyaCloudResponse.Infrared.RemoteId>, TuyaCloudResponse.Infrared.RemoteId> {
    override fun apply(it: Pair<Long, TuyaCloudResponse.Infrared.RemoteId>): TuyaCloudResponse.Infrared.RemoteId = it.second
}

/*
 * Unwraps an access-token response for an Rx chain, and fails with HttpException unless the status
 * is exactly 200.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.core.model.AccpData
import io.reactivex.functions.Function
import retrofit2.HttpException
import retrofit2.Response

internal object AccessTokenBodyMapper : Function<Response<AccpData.AccessToken>, AccpData.AccessToken?> {
    override fun apply(it: Response<AccpData.AccessToken>): AccpData.AccessToken? {
        if (it.code() != 200) throw HttpException(it)
        // A 200 reply with no body yields null here rather than throwing.
        return it.body()
    }
}

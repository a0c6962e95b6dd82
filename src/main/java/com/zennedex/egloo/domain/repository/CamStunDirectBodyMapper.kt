/*
 * Turns a Retrofit STUN response into its body for an RxJava map step.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.libnetwork.svcp.SvcpData

import io.reactivex.functions.Function

import retrofit2.HttpException
import retrofit2.Response

object CamStunDirectBodyMapper : Function<Response<SvcpData.Stun>, SvcpData.Stun> {
    override fun apply(response: Response<SvcpData.Stun>): SvcpData.Stun {
        // Any status but exactly 200, such as 204, raises HttpException carrying the response.
        if (response.code() != 200) throw HttpException(response)

        // A 200 with no body throws NullPointerException.
        return response.body()!!
    }
}

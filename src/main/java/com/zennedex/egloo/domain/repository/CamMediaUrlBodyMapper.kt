/*
 * Unwraps a Retrofit media URL response into its body, for use as an RxJava map function; a 200
 * response with no body fails with NullPointerException from the !! assertion.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.libnetwork.svcp.SvcpData

import io.reactivex.functions.Function

import retrofit2.HttpException
import retrofit2.Response

internal object CamMediaUrlBodyMapper : Function<Response<SvcpData.MedialUrl>, SvcpData.MedialUrl> {
    override fun apply(it: Response<SvcpData.MedialUrl>): SvcpData.MedialUrl {
        // Any code but exactly 200, even 204, raises HttpException carrying the response.
        if (it.code() != 200) throw HttpException(it)
        return it.body()!!
    }
}

/*
 * Unwraps the CamClipDuration body from a Retrofit response for an Rx map step; every status other
 * than 200 throws HttpException, which errors the stream.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.core.model.SvcpResponse.CamClipDuration

import io.reactivex.functions.Function

import retrofit2.HttpException
import retrofit2.Response

internal object CamClipDurationMapper : Function<Response<CamClipDuration>, CamClipDuration>{

    override fun apply(it: Response<CamClipDuration>): CamClipDuration {
        if (it.code() != 200) {
            throw HttpException(it)
        }

        return it.body()!!
    }
}

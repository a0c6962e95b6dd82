/*
 * Maps a Retrofit response to its CamClip body, throwing HttpException unless the status is
 * exactly 200, and NullPointerException if the body is null.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.core.model.SvcpResponse

import io.reactivex.functions.Function

import retrofit2.HttpException
import retrofit2.Response

internal object CamClipResponseMapper :
        Function<Response<SvcpResponse.CamClip>, SvcpResponse.CamClip> {

    override fun apply(response: Response<SvcpResponse.CamClip>): SvcpResponse.CamClip {
        if (response.code() != 200) throw HttpException(response)
        return response.body()!!
    }

}

/*
 * Maps a Retrofit response to its BwdUrl body, throwing HttpException unless the status is exactly
 * 200, and NullPointerException if the body is null.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.libnetwork.svcp.SvcpData

import io.reactivex.functions.Function

import retrofit2.HttpException
import retrofit2.Response

internal object CamBackwardStartResponseMapper :
        Function<Response<SvcpData.BwdUrl>, SvcpData.BwdUrl> {

    override fun apply(response: Response<SvcpData.BwdUrl>): SvcpData.BwdUrl {
        if (response.code() != 200) throw HttpException(response)
        return response.body()!!
    }

}

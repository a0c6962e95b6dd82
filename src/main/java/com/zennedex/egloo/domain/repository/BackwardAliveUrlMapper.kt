/*
 * Reduces a Retrofit response to the backwardRtmps URL in its body for an Rx map step; any status
 * but 200 throws HttpException.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.libnetwork.svcp.SvcpData.BwdUrl

import io.reactivex.functions.Function

import retrofit2.HttpException
import retrofit2.Response

internal object BackwardAliveUrlMapper : Function<Response<BwdUrl>, String> {

    override fun apply(it: Response<BwdUrl>): String? {
        if ((it.code() != 200)) {
            throw HttpException(it)
        }

        return it.body()!!.backwardRtmps
    }
}

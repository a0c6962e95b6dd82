/*
 * Unwraps the CamClipUrl body from a Retrofit response for an Rx map step, throwing HttpException
 * for every status other than 200.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.core.model.SvcpResponse.CamClipUrl

import io.reactivex.functions.Function

import retrofit2.HttpException
import retrofit2.Response

internal object CamClipDownloadMapper : Function<Response<CamClipUrl>, CamClipUrl>{

    override fun apply(it: Response<CamClipUrl>): CamClipUrl {
        if (it.code() != 200) {
            throw HttpException(it)
        }

        return it.body()!!
    }
}

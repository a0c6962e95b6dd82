/*
 * Reads the response body and drops it without checking any status code, so every response yields
 * Unit.
 */
package com.zennedex.egloo.domain.repository

import io.reactivex.functions.Function

import okhttp3.ResponseBody

import retrofit2.Response

internal object CamBackwardStopResponseReader : Function<Response<ResponseBody>, Unit> {

    override fun apply(response: Response<ResponseBody>) {
        response.body()
    }

}

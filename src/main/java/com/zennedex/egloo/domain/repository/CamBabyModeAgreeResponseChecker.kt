/*
 * Checks a baby-mode agreement response and throws HttpException unless the status is exactly 200;
 * the body is ignored and the result is Unit.
 */
package com.zennedex.egloo.domain.repository

import io.reactivex.functions.Function

import okhttp3.ResponseBody

import retrofit2.HttpException
import retrofit2.Response

internal object CamBabyModeAgreeResponseChecker : Function<Response<ResponseBody>, Unit> {

    override fun apply(response: Response<ResponseBody>) {
        if (response.code() != 200) throw HttpException(response)
    }

}

/*
 * Checks a camera reset response: status 200 maps to Unit and the body is ignored, while any other
 * code throws HttpException carrying the response.
 */
package com.zennedex.egloo.domain.repository

import io.reactivex.functions.Function

import okhttp3.ResponseBody

import retrofit2.HttpException
import retrofit2.Response

object CamResetResponseMapper : Function<Response<ResponseBody>, Unit> {
    override fun apply(it: Response<ResponseBody>) {
        return when (it.code()) {
            200 -> {}
            else -> throw HttpException(it)
        }
    }
}

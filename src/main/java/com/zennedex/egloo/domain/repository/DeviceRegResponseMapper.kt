/*
 * Checks a device registration response: 200 yields Unit and the body is dropped, while any other
 * code, including other 2xx codes, throws HttpException.
 */
package com.zennedex.egloo.domain.repository

import io.reactivex.functions.Function

import okhttp3.ResponseBody

import retrofit2.HttpException
import retrofit2.Response

object DeviceRegResponseMapper : Function<Response<ResponseBody>, Unit> {
    override fun apply(it: Response<ResponseBody>) {
        return when (it.code()) {
            200 -> {}
            else -> throw HttpException(it)
        }
    }
}

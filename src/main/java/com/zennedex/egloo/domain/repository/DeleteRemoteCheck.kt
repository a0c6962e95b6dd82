/*
 * Checks a remote delete response in an Rx chain: status 200 passes through as Unit, and any other
 * throws HttpException.
 */
package com.zennedex.egloo.domain.repository

import io.reactivex.functions.Function

import okhttp3.ResponseBody

import retrofit2.HttpException
import retrofit2.Response

internal object DeleteRemoteCheck : Function<Response<ResponseBody?>, Unit> {

    override fun apply(it: Response<ResponseBody?>): Unit {
        if (it.code() != 200) {
            throw HttpException(it)
        }
    }
}

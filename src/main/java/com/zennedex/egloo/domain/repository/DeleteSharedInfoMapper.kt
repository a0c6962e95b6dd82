/*
 * Maps a shared-info delete response to Unit only when the status is exactly 200. Any other code,
 * including other 2xx codes, throws HttpException.
 */
package com.zennedex.egloo.domain.repository

import io.reactivex.functions.Function

import okhttp3.ResponseBody

import retrofit2.HttpException
import retrofit2.Response

internal object DeleteSharedInfoMapper : Function<Response<ResponseBody>, Unit> {
    override fun apply(it: Response<ResponseBody>) {
        if (it.code() == 200) {
            return
        } else {
            throw HttpException(it)
        }
    }
}

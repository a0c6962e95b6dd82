/*
 * Accepts only status 200 and returns the body, which may be null; every other code, including
 * other 2xx, raises HttpException.
 */
package com.zennedex.egloo.libnetwork.direct

import io.reactivex.functions.Function

import retrofit2.HttpException
import retrofit2.Response

internal object GetDateListSizeResponseCheck : Function<Response<String>, String?> {
    override fun apply(it: Response<String>): String? {
        if (it.code() != 200) {
            throw HttpException(it)
        }
        return it.body()
    }
}

/*
 * Checks a raw response by its status alone and returns Unit; the body is never read.
 */
package com.zennedex.egloo.domain.repository

import io.reactivex.functions.Function
import kotlin.Unit
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response

internal object LogoutCodeCheck : Function<Response<ResponseBody>, Unit> {
    override fun apply(it: Response<ResponseBody>) {
        // Any other 2xx status, such as 204, still throws here.
        if (it.code() != 200) throw HttpException(it)
    }
}

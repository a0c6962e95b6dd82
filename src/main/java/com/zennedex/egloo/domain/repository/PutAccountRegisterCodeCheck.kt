/*
 * Accepts a raw response only when its status is 200 and otherwise throws HttpException; success
 * carries no data.
 */
package com.zennedex.egloo.domain.repository

import io.reactivex.functions.Function
import kotlin.Unit
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response

internal object PutAccountRegisterCodeCheck : Function<Response<ResponseBody>, Unit> {
    override fun apply(it: Response<ResponseBody>) {
        // A 201 or 204 reply counts as failure too.
        if (it.code() != 200) {
            throw HttpException(it)
        }
    }
}

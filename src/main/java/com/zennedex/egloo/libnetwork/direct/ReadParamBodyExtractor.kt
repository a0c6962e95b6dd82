/*
 * Returns the body only when the status is exactly 200; any other code, even another 2xx, throws
 * an HttpException wrapping the response.
 */
package com.zennedex.egloo.libnetwork.direct

import io.reactivex.functions.Function
import retrofit2.HttpException
import retrofit2.Response

internal object ReadParamBodyExtractor : Function<Response<String>, String> {
    override fun apply(t: Response<String>): String {
        return if (t.code() != 200) throw HttpException(t)
        else t.body()!!
    }
}

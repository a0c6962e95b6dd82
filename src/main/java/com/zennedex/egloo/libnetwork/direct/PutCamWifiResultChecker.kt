/*
 * Fails the wifi chain when the Result reports succeed as false, throwing an HttpException built
 * with status 500 and an empty body.
 */
package com.zennedex.egloo.libnetwork.direct

import com.zennedex.egloo.core.model.DirectResponse
import io.reactivex.functions.Function
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.HttpException
import retrofit2.Response

internal object PutCamWifiResultChecker : Function<DirectResponse.Result, Unit> {
    override fun apply(result: DirectResponse.Result) {
        if (!result.succeed) throw HttpException(Response.error<Unit>(500, "".toResponseBody()))
    }
}

/*
 * Passes a successful result through as Unit and turns any result whose succeed flag is false into
 * an HttpException that fails the stream.
 */
package com.zennedex.egloo.libnetwork.direct

import com.zennedex.egloo.core.model.DirectResponse

import io.reactivex.functions.Function

import okhttp3.ResponseBody.Companion.toResponseBody

import retrofit2.HttpException
import retrofit2.Response

internal object GetCamIrcSuccessCheck : Function<DirectResponse.Result, Unit> {
    // An unsuccessful result is reported as an HTTP 500 error.
    override fun apply(it: DirectResponse.Result) {
        if (!it.succeed) {
            // Response.error needs a body, so an empty one is given alongside the status code.
            val r = Response.error<Any>(500, "".toResponseBody())
            throw HttpException(r)
        }
    }
}

/*
 * Appends an accept-language: ko header to each request on the Epost client and hands the
 * otherwise unchanged request down the chain.
 */
package com.zennedex.egloo.libnetwork.epost

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

internal class RequestHeaderInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()

        val requestBuilder = original.newBuilder().apply {
            addHeader("accept-language", "ko")
        }

        return chain.proceed(requestBuilder.build())
    }
}

package com.zennedex.egloo.libnetwork.utils

import okhttp3.Interceptor
import okhttp3.Response
import java.util.concurrent.TimeUnit

/**
 * Logs each request and its reply through logger: the request line and the reply code always,
 * headers and bodies only when visibleHeader and visibleBody are set. Failed calls and replies
 * other than 2xx go to logW.
 */
class HttpLoggingInterceptor(
    private val visibleHeader: Boolean = false,
    private val visibleBody: Boolean = false,
    private val logger: Logger
) : Interceptor {

    interface Logger {
        fun log(message: String)
        fun logW(message: String) {
            log(message)
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url.toString()

        logger.log("--> ${request.method} $url")
        if (visibleHeader) {
            request.headers.forEach { logger.log("${it.first}: ${it.second}") }
        }
        if (visibleBody) {
            request.body?.let { body ->
                val buffer = okio.Buffer()
                body.writeTo(buffer)
                logger.log(buffer.readUtf8())
            }
        }

        val startNs = System.nanoTime()
        val response = try {
            chain.proceed(request)
        } catch (e: Exception) {
            logger.logW("<-- HTTP FAILED: $e")
            throw e
        }
        val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs)

        val line = "<-- ${response.code} ${response.message} $url (${tookMs}ms)"
        if (response.isSuccessful) logger.log(line) else logger.logW(line)
        if (visibleHeader) {
            response.headers.forEach { logger.log("${it.first}: ${it.second}") }
        }
        if (visibleBody) {
            logger.log(response.peekBody(Long.MAX_VALUE).string())
        }
        return response
    }
}

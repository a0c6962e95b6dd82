/*
 * Answers a MethodChannel.Result in a few fixed shapes, so native handlers reply to Dart the same
 * way. Success without data becomes an empty map, and errors carry a string code.
 */
package com.zennedex.egloo.flutter.utils

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.io.IOException
import kotlin.jvm.Throws
import retrofit2.HttpException

object FlutterUtils {
    val EMPTY_RESULT: Map<String, Any> = emptyMap()

    @Throws(IOException::class)
    fun error(result: MethodChannel.Result, e: Throwable) {
        if (e is HttpException) {
            // For example, a 404 becomes code "HTTP_404" with the error body text as details.
            // Reading that body can throw IOException.
            result.error("HTTP_${e.code()}", e.message(), e.response()?.errorBody()?.string())
        } else {
            result.error("-1", e.message, null)
        }
    }

    fun errorInvalidArguments(call: MethodCall, result: MethodChannel.Result) {
        result.error("-1", "Invalid Argument ${call.arguments}", null)
    }

    fun success(result: MethodChannel.Result, data: Any? = null) {
        // Null data falls through the elvis to EMPTY_RESULT, so Dart never receives null on
        // success.
        data?.let(result::success) ?: result.success(
            EMPTY_RESULT
        )
    }

    fun notImplemented(result: MethodChannel.Result) {
        result.notImplemented()
    }
}

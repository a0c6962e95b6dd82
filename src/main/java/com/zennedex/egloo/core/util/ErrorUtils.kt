/*
 * Turns failures into localized cause text and keeps prebuilt exceptions that other code can throw
 * and this mapping recognizes. makeMessage puts the cause from convertThrowableToString into a
 * format resource. The conversion unwraps an Rx CompositeException, then checks identity, HTTP
 * status, clip status, exception type and finally message keywords in that order, so the first
 * match wins.
 */
package com.zennedex.egloo.core.util

import android.content.Context
import com.zennedex.egloo.core.R
import io.reactivex.exceptions.CompositeException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Locale
import java.util.concurrent.TimeoutException
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response

object ErrorUtils {
    /**
     * These prebuilt HTTP errors have empty bodies, and their codes land on the 500, 404 and 401
     * branches below.
     */
    val HTTP_EXCEPTION_500 = HttpException(Response.error<Void>(500, ResponseBody.create(null, "")))

    val HTTP_EXCEPTION_404 = HttpException(Response.error<Void>(404, ResponseBody.create(null, "")))

    val HTTP_EXCEPTION_401 = HttpException(Response.error<Void>(401, ResponseBody.create(null, "")))

    /**
     * This is matched by identity, not by message, so only this exact instance maps to the VPN
     * cause; a new RuntimeException with the same text falls through to the message checks.
     */
    val EGLOO_EXCEPTION_VPN_INFO_EMPTY = RuntimeException("Vpn info is empty.")

    val TIMEOUT_EXCEPTION = TimeoutException()

    class InvalidClipStateException(val clipStatus: String): Throwable()

    fun makeMessage(context: Context, errorFormResId: Int, t: Throwable): String {
        // The resource needs one placeholder, e.g. "Save failed: %s", which receives the cause
        // text.
        return String.format(context.resources.getString(errorFormResId),
            ErrorUtils.convertThrowableToString(context, t))
    }

    // Maps an error to a user-facing cause; a CompositeException is judged by its first inner exception.
    fun convertThrowableToString(context: Context, t: Throwable): String {
        // An empty CompositeException has no first entry, so the wrapper itself is mapped.
        val e = (t as? CompositeException)?.exceptions?.getOrNull(0) ?: t
        return when {
            e == EGLOO_EXCEPTION_VPN_INFO_EMPTY -> context.resources.getString(R.string.error_cause_vpn_info_empty)
            e is HttpException -> when (e.code()) {
                500 -> context.resources.getString(R.string.error_cause_operation_fail)
                503 -> context.resources.getString(R.string.error_cause_db_error)
                400 -> context.resources.getString(R.string.error_cause_missing_data)
                401 -> context.resources.getString(R.string.error_cause_no_permission)
                404 -> context.resources.getString(R.string.error_cause_no_data)
                else -> e.code().toString()
            }
            e is ErrorUtils.InvalidClipStateException -> {
                // Only err-304 and err-305 have their own text; any other clip status is treated
                // as a generic operation failure.
                when(e.clipStatus) {
                    "err-304" -> context.resources.getString(R.string.clip_error_cause_file_max_duration_overflow)
                    "err-305" -> context.resources.getString(R.string.clip_error_cause_max_storage_overflow)
                    else -> context.resources.getString(R.string.error_cause_operation_fail)
                }
            }
            e is UnknownHostException -> context.resources.getString(R.string.error_cause_offline)
            e is TimeoutException || e is SocketTimeoutException -> context.resources.getString(R.string.error_cause_timeout)
            else -> {
                // This reads the chosen exception's message, so for a CompositeException it is the
                // first inner exception's text, not the wrapper's.
                val message = e.message?.lowercase(Locale.getDefault())
                when {
                    message == null -> context.resources.getString(R.string.error_cause_unknown)
                    // The message is lowercased, so these literals must be lowercase. Timeout
                    // wording is checked first, so a message that also names a connection failure
                    // reads as a timeout.
                    message.contains("timeout") || message.contains("time out") || message.contains("timed out") -> context.resources.getString(R.string.error_cause_timeout)
                    // ignoreCase lets this mixed-case literal still match the lowercased message.
                    message.contains("Push token is null", ignoreCase = true) -> context.resources.getString(R.string.error_cause_operation_fail)
                    message.contains("no address") || message.contains("failed to connect") || message.contains("connection closed") ->
                        context.resources.getString(R.string.error_cause_connection_fail)
                    else -> context.resources.getString(R.string.error_cause_unknown)
                }
            }
        }
    }
}

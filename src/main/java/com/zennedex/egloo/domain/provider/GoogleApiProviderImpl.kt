/*
 * Implements GoogleApiProvider by calling Play services directly with the context it is given. The
 * first two methods block and pass failures to the caller as exceptions. getErrorString takes such
 * an exception, pulls out its status code, and looks up the matching text. Any other throwable
 * falls back to the internal-error message.
 */
package com.zennedex.egloo.domain.provider

import android.content.Context

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.common.internal.ConnectionErrorMessages
import com.google.android.gms.security.ProviderInstaller

import java.io.IOException

class GoogleApiProviderImpl(
    private val context: Context
): GoogleApiProvider {

    @Throws(
        GooglePlayServicesNotAvailableException::class,
        GooglePlayServicesRepairableException::class,
        IOException::class
    )
    override fun loadAdvertisingId(): String {
        // This call blocks while it talks to Play services, and it throws IllegalStateException if
        // it runs on the main thread, so callers must run it on a background thread.
        val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
        // The !! throws NullPointerException when Play services gives no id, so a null id never
        // reaches the caller as a string.
        return adInfo.id!!
    }

    @Throws(
        GooglePlayServicesNotAvailableException::class,
        GooglePlayServicesRepairableException::class
    )
    override fun installProviderIfNeeded() {
        // Runs synchronously. It either returns once a provider is in place or throws one of the
        // two declared exceptions.
        ProviderInstaller.installIfNeeded(context)
    }

    override fun getErrorString(t: Throwable): String {
        // This default is used for any throwable that is neither of the two Play services
        // exceptions, such as an IOException.
        var code = ConnectionResult.INTERNAL_ERROR

        if (t is GooglePlayServicesNotAvailableException) {
            // The two exception types expose their code through different properties, so each
            // branch reads its own.
            code = t.errorCode
        } else if (t is GooglePlayServicesRepairableException) {
            code = t.connectionStatusCode
        }

        // For example, a GooglePlayServicesNotAvailableException carrying its error code gives the
        // text for that code. A plain RuntimeException gives the text for INTERNAL_ERROR.
        return ConnectionErrorMessages.getErrorMessage(context, code)
    }
}

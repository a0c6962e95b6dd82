/*
 * Wraps three Google Play services calls: reading the advertising id, installing a provider if
 * needed, and turning a Play services failure into readable text.
 */
package com.zennedex.egloo.domain.provider

import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException

import java.io.IOException

interface GoogleApiProvider {
    @Throws(
        GooglePlayServicesRepairableException::class,
        GooglePlayServicesNotAvailableException::class,
        IOException::class,
        IllegalStateException::class
    )
    fun loadAdvertisingId(): String

    @Throws(
        GooglePlayServicesRepairableException::class,
        GooglePlayServicesNotAvailableException::class
    )
    fun installProviderIfNeeded()

    /**
     * Used to show a message for a failure thrown by the two methods above.
     */
    fun getErrorString(t: Throwable): String
}

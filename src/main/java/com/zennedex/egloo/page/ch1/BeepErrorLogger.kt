/*
 * Rx error consumer that logs a Throwable through Timber and records it in Crashlytics as a
 * non-fatal.
 */
package com.zennedex.egloo.page.ch1

import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

internal object BeepErrorLogger : io.reactivex.functions.Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e(t)
        FirebaseCrashlytics.getInstance().recordException(t)
    }
}

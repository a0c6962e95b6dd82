/*
 * Error handler for the beep pause timer: logs the Throwable with Timber and records it in
 * Crashlytics.
 */
package com.zennedex.egloo.page.ch1

import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

internal object BeepTimerErrorLogger : io.reactivex.functions.Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e(t)
        FirebaseCrashlytics.getInstance().recordException(t)
    }
}

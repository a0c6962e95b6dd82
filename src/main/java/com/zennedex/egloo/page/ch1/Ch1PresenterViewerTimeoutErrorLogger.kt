/*
 * Logs the throwable through Timber and also records it as a non-fatal exception in Firebase
 * Crashlytics.
 */
package com.zennedex.egloo.page.ch1

import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.functions.Consumer
import timber.log.Timber

internal object Ch1PresenterViewerTimeoutErrorLogger : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Timber.e(e)
        FirebaseCrashlytics.getInstance().recordException(e)
    }
}

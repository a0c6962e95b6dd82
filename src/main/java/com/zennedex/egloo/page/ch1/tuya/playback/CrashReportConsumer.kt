/*
 * RxJava error handler that logs each throwable through Timber and also reports it to Firebase
 * Crashlytics.
 */
package com.zennedex.egloo.page.ch1.tuya.playback

import com.google.firebase.crashlytics.FirebaseCrashlytics

import io.reactivex.functions.Consumer

import timber.log.Timber

internal object CrashReportConsumer : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Timber.e(e)

        val crashlytics = FirebaseCrashlytics.getInstance()
        // This is recorded as a non-fatal exception, so the app keeps running.
        crashlytics.recordException(e)
    }
}

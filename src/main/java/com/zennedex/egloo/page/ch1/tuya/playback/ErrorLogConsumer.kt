/*
 * RxJava error handler that only logs the throwable through Timber, with no crash reporting.
 */
package com.zennedex.egloo.page.ch1.tuya.playback

import io.reactivex.functions.Consumer

import timber.log.Timber

internal object ErrorLogConsumer : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Timber.e(e)
    }
}

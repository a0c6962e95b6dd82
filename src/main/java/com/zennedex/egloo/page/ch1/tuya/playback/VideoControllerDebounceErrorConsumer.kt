/*
 * RxJava error consumer that only logs the throwable through Timber.
 */
package com.zennedex.egloo.page.ch1.tuya.playback

import io.reactivex.functions.Consumer
import timber.log.Timber

internal object VideoControllerDebounceErrorConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable?) {
        Timber.e(it)
    }
}

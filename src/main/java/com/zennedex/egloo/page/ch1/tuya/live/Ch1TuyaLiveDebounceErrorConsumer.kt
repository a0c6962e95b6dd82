/*
 * Logs each received throwable through Timber at error level, and nothing else happens.
 */
package com.zennedex.egloo.page.ch1.tuya.live

import io.reactivex.functions.Consumer
import timber.log.Timber

object Ch1TuyaLiveDebounceErrorConsumer : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Timber.e(e)
    }
}

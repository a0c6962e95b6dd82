/*
 * Logs each Throwable it receives as an error through Timber.
 */
package com.zennedex.egloo.page.ch1.tuya.playback

import io.reactivex.functions.Consumer
import timber.log.Timber

internal object LoadTimelineErrorConsumer : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Timber.e(e)
    }
}

/*
 * A Throwable consumer whose accept discards every error it gets.
 */
package com.zennedex.egloo.page.ch1.tuya.playback

import io.reactivex.functions.Consumer

/**
 * ignore any error.
 */
internal object IgnoreErrorConsumer : Consumer<Throwable> {
    override fun accept(e: Throwable) {}
}

/*
 * Waits 250 ms after each failure before the next attempt, and has the shape of an RxJava
 * retryWhen handler.
 */
package com.zennedex.egloo.page.ch1.tuya.playback

import io.reactivex.Flowable
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit
import org.reactivestreams.Publisher

/**
 * delay 250ms and retry when loading failed.
 */
internal object LoadRetryDelayFunction : Function<Flowable<Throwable>, Publisher<*>> {
    override fun apply(t: Flowable<Throwable>): Publisher<*> {
        // No limit is set on the number of attempts.
        return t.delay(250, TimeUnit.MILLISECONDS)
    }
}

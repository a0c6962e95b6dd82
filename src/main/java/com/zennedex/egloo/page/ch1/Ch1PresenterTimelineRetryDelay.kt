/*
 * Shaped as a retryWhen handler: each error is re-emitted 1000 ms later, so every failure leads to
 * a resubscription after one second.
 */
package com.zennedex.egloo.page.ch1

import io.reactivex.Flowable
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit
import org.reactivestreams.Publisher

internal object Ch1PresenterTimelineRetryDelay : Function<Flowable<Throwable>, Publisher<*>> {
    override fun apply(it: Flowable<Throwable>) = it.delay(1000, TimeUnit.MILLISECONDS)
}

package com.zennedex.egloo.page.ch1.tuya.playback

import io.reactivex.Flowable
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import org.reactivestreams.Publisher

/**
 * delay 1s when attempt retry.
 *
 * @param tryCount try count.
 */
internal class PlayFirstRetryDelayFunction(private val tryCount: Ref.IntRef) :
        Function<Unit, Publisher<out Long>> {
    override fun apply(it: Unit): Publisher<out Long> {
        // The counter is shared and never reset here, so only the first attempt is immediate:
        // count 1 emits at once, count 2 waits 1s.
        tryCount.element++

        // delay 1s to try non-first time.
        return if (tryCount.element > 1) Flowable.timer(1, TimeUnit.SECONDS) else Flowable.just(0L)
    }
}

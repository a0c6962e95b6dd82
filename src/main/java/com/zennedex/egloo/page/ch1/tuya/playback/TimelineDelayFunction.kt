/*
 * Builds the wait before each timeline step from a shared mutable delay. A delay of zero emits at
 * once, and any other value starts a timer in seconds.
 */
package com.zennedex.egloo.page.ch1.tuya.playback

import io.reactivex.Flowable
import io.reactivex.functions.Function

import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.Ref

import org.reactivestreams.Publisher

internal class TimelineDelayFunction(private val delaySec: Ref.LongRef) :
    Function<Unit, Publisher<out Any>> {
    override fun apply(it: Unit): Publisher<out Any> {
        // The Ref is read on every apply, so a change takes effect on the next wait, e.g. 60 gives
        // a 60-second timer.
        return when (delaySec.element) {
            0L -> Flowable.just(Unit)
            else -> Flowable.timer(delaySec.element, TimeUnit.SECONDS)
        }
    }
}

/*
 * Emits at once when the shared delay is zero, and otherwise after that many seconds. It only
 * reads the delay, which the reset step sets to 60.
 */
package com.zennedex.egloo.page.ch1

import io.reactivex.Flowable
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit
import kotlin.Unit
import kotlin.jvm.internal.Ref
import org.reactivestreams.Publisher

internal class Ch1PresenterTimelineRefreshDelay(private val delaySec: Ref.LongRef) : Function<Unit, Publisher<out Any?>> {
    override fun apply(it: Unit) = when (delaySec.element) {
        0L -> Flowable.just(Unit)
        else -> Flowable.timer(delaySec.element, TimeUnit.SECONDS)
    }
}

package com.zennedex.egloo.page.ch1

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

// Waits for the current delay (none if zero), then sets the delay to one second for later emissions.
internal class Ch1PresenterPlayMediaLiveDelay(val delayMillis: Ref.LongRef) : Function<Unit, SingleSource<out Any>> {
    /**
     * The current value is read before the reset in also. Starting at 0 gives one immediate
     * emission, and every call after that waits 1000 ms.
     */
    override fun apply(it: Unit) = when (delayMillis.element) {
        0L -> Single.just(Unit)
        else -> Single.timer(delayMillis.element, TimeUnit.MILLISECONDS)
    }.also { delayMillis.element = 1000 }
}

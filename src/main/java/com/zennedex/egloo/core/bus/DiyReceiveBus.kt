package com.zennedex.egloo.core.bus

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

object DiyReceiveBus {

    private val bus = PublishSubject.create<String>()

    fun notify(code: String) {
        bus.onNext(code)
    }

    fun toObservable(): Observable<String> {
        return bus
    }

    fun toFlowable(target: String? = null, debounceMs: Long = 250): Flowable<String> {
        return when (target) {
            // Filter runs before debounce. A different code arriving within debounceMs does not
            // replace a pending target code, so the target code is still emitted.
            null -> bus.toFlowable(BackpressureStrategy.LATEST).debounce(debounceMs, TimeUnit.MILLISECONDS)
            else -> bus.toFlowable(BackpressureStrategy.LATEST).filter { it == target }.debounce(debounceMs, TimeUnit.MILLISECONDS)
        }
    }
}

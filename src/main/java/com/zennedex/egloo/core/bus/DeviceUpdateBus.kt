package com.zennedex.egloo.core.bus

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

object DeviceUpdateBus {

    private val bus = PublishSubject.create<Int>()!!

    fun notify(devId: Int) {
        bus.onNext(devId)
    }

    fun toObservable(): Observable<Int> {
        return bus
    }

    fun toFlowable(target: Int? = null, debounceMs: Long = 250): Flowable<Int> {
        return when (target) {
            // Filter runs before debounce. An id for another device arriving within debounceMs
            // does not replace a pending target id, so the target update is emitted.
            null -> bus.toFlowable(BackpressureStrategy.LATEST).debounce(debounceMs, TimeUnit.MILLISECONDS)
            else -> bus.toFlowable(BackpressureStrategy.LATEST).filter { it == target }.debounce(debounceMs, TimeUnit.MILLISECONDS)
        }
    }
}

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
            // Debounce runs before filter. An id for another device arriving within debounceMs
            // replaces a pending target id, so the target update is not emitted.
            null -> bus.toFlowable(BackpressureStrategy.LATEST).debounce(debounceMs, TimeUnit.MILLISECONDS)
            else -> bus.toFlowable(BackpressureStrategy.LATEST).debounce(debounceMs, TimeUnit.MILLISECONDS).filter { it == target }
        }
    }
}

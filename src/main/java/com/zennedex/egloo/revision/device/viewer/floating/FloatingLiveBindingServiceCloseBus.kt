/*
 * A process-wide stream of close requests: each notifyActionClose emits true to the current
 * subscribers only, because a PublishSubject does not replay, so subscribers that arrive later
 * miss earlier requests.
 */
package com.zennedex.egloo.revision.device.viewer.floating

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

object FloatingLiveBindingServiceCloseBus {
    private val bus: PublishSubject<Boolean> = PublishSubject.create()

    fun notifyActionClose() {
        bus.onNext(true)
    }

    fun toObservable(): Observable<Boolean> = bus
}

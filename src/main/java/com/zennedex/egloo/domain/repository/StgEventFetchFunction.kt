/*
 * Issues one getStgEvent request per Unit signal, for the device, time range and type fixed at
 * construction, using the current nextLimit and nextOffset values. Each reply is unwrapped by
 * StgEventBodyFunction, which reaches getBody through this object's repository.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.core.model.SvcpResponse

import io.reactivex.SingleSource
import io.reactivex.functions.Function

import kotlin.Unit
import kotlin.jvm.internal.Ref

class StgEventFetchFunction(val repository: SvcpRepositoryImpl,
                            private val devId: Int,
                            private val start: String,
                            private val end: String,
                            private val type: String, private val nextLimit: Ref.ObjectRef<Int?>, private val nextOffset: Ref.ObjectRef<Int?>) : Function<Unit, SingleSource<out SvcpResponse.MList<SvcpResponse.StgEvent>>> {
    /**
     * Both refs must hold values when apply runs, and a null in either throws NullPointerException
     * through !!.
     */
    override fun apply(it: Unit): SingleSource<out SvcpResponse.MList<SvcpResponse.StgEvent>> = repository.svcp.api.getStgEvent(devId, start, end, type, nextLimit.element!!, nextOffset.element!!)
            .map(StgEventBodyFunction(this))
}

/*
 * Records the paging cursor from each StgEvent page and appends that page's events to one result
 * list, so repeated pages build a single list. The cursor goes into the nextLimit and nextOffset
 * refs, the same kind of holders StgEventFetchFunction reads for its next request.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.core.model.SvcpResponse

import io.reactivex.functions.Function

import kotlin.jvm.internal.Ref

class StgEventAccumulator(private val nextLimit: Ref.ObjectRef<Int?>, private val nextOffset: Ref.ObjectRef<Int?>, private val result: MutableList<SvcpResponse.StgEvent>) : Function<SvcpResponse.MList<SvcpResponse.StgEvent>, Unit?> {
    override fun apply(it: SvcpResponse.MList<SvcpResponse.StgEvent>): Unit? {
        // A missing meta sets both refs to null, which the end checks treat as the last page.
        nextLimit.element = it.meta?.nextLimit
        nextOffset.element = it.meta?.nextOffset

        // A null list adds nothing and still yields Unit.
        return it.list?.let {
            it.forEach { result.add(it) }
        } ?: Unit
    }
}

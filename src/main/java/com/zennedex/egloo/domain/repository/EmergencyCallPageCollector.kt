/*
 * Builds the per-page step that stores the next emergency cursor in the shared holders and appends
 * the page's entries to the result.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.core.model.AccpResponse
import io.reactivex.functions.Function
import kotlin.jvm.internal.Ref
import timber.log.Timber

fun EmergencyCallPageCollector(nextLimit: Ref.ObjectRef<Int?>,
                                nextOffset: Ref.ObjectRef<Int?>,
                                result: MutableList<AccpResponse.Emergency>
) = Function<AccpResponse.MList<AccpResponse.Emergency>, kotlin.Unit> {
    Timber.e("${it.toString()}")
    // A null meta or field ends paging through the end checks.
    nextLimit.element = it.meta?.nextLimit
    nextOffset.element = it.meta?.nextOffset
    it.list?.forEach {
        
        result.add(it)
    }
}

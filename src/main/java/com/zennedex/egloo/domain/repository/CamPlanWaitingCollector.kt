/*
 * Builds the per-page step that stores the next cursor in the shared holders and appends the
 * page's waiting plans to the shared result.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.core.model.AccpResponse
import io.reactivex.functions.Function
import kotlin.jvm.internal.Ref
import timber.log.Timber

fun CamPlanWaitingCollector(nextLimit: Ref.ObjectRef<Int?>,
                              nextOffset: Ref.ObjectRef<Int?>,
                              result: MutableList<AccpResponse.WaitingPlan>
                              ) = Function<AccpResponse.MList<AccpResponse.WaitingPlan>, kotlin.Unit> {
    Timber.e("${it.toString()}")
    // A missing meta or field sets a holder to null, which the end checks read as the last page.
    nextLimit.element = it.meta?.nextLimit
    nextOffset.element = it.meta?.nextOffset
    it.list?.forEach {
        
        result.add(it)
    }
}

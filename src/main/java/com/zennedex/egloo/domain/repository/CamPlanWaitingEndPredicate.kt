package com.zennedex.egloo.domain.repository

import io.reactivex.functions.Predicate
import kotlin.jvm.internal.Ref

/**
 * Builds a predicate that is true once either shared waiting-plan cursor holder is null.
 */
fun CamPlanWaitingEndPredicate(nextLimit: Ref.ObjectRef<Int?>,
                               nextOffset: Ref.ObjectRef<Int?>) = Predicate<kotlin.Unit>{
    nextLimit.element == null || nextOffset.element == null
}

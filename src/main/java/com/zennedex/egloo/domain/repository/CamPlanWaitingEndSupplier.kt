package com.zennedex.egloo.domain.repository

import io.reactivex.functions.BooleanSupplier
import kotlin.jvm.internal.Ref

/**
 * Builds a BooleanSupplier that is true once either shared waiting-plan cursor holder is null.
 */
fun CamPlanWaitingEndSupplier(nextLimit: Ref.ObjectRef<Int?>,
                               nextOffset: Ref.ObjectRef<Int?>) = BooleanSupplier {
    nextLimit.element == null || nextOffset.element == null
}

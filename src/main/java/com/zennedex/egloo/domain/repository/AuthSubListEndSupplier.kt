/*
 * Builds a BooleanSupplier that returns true once either shared cursor holder holds null.
 */
package com.zennedex.egloo.domain.repository

import io.reactivex.functions.BooleanSupplier
import kotlin.jvm.internal.Ref

fun AuthSubListEndSupplier(nextLimit: Ref.ObjectRef<Int?>, nextOffset: Ref.ObjectRef<Int?>) = BooleanSupplier {
    nextLimit.element == null || nextOffset.element == null
}

/*
 * Builds a BooleanSupplier that is true once either shared camera cursor holder is null.
 */
package com.zennedex.egloo.domain.repository

import io.reactivex.functions.BooleanSupplier
import kotlin.jvm.internal.Ref

fun CamerasEndSupplier(nextLimit: Ref.ObjectRef<Int?>,
                               nextOffset: Ref.ObjectRef<Int?>) = BooleanSupplier {
    nextLimit.element == null || nextOffset.element == null
}

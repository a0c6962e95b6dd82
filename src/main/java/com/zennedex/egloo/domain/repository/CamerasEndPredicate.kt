/*
 * Builds a predicate that is true once either shared camera cursor holder is null.
 */
package com.zennedex.egloo.domain.repository

import io.reactivex.functions.Predicate
import kotlin.jvm.internal.Ref

fun CamerasEndPredicate(nextLimit: Ref.ObjectRef<Int?>,
                               nextOffset: Ref.ObjectRef<Int?>) = Predicate<kotlin.Unit>{
    nextLimit.element == null || nextOffset.element == null
}

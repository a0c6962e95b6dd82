/*
 * Builds a predicate that reports paging is over once either shared cursor holder is null.
 */
package com.zennedex.egloo.domain.repository

import io.reactivex.functions.Predicate
import kotlin.jvm.internal.Ref

fun AuthSubListEndPredicate(nextLimit: Ref.ObjectRef<Int?>, nextOffset: Ref.ObjectRef<Int?>) = Predicate<kotlin.Unit>{
    nextLimit.element == null || nextOffset.element == null
}

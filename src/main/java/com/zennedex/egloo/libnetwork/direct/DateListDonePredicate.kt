/*
 * Tests, ignoring its input, whether the shared page counter has moved past the date-list size;
 * with size 3, page 4 first gives true.
 */
package com.zennedex.egloo.libnetwork.direct

import io.reactivex.functions.Predicate

import kotlin.jvm.internal.Ref

internal class DateListDonePredicate(private val pageNo: Ref.IntRef, private val dateListSize: Int) : Predicate<Int> {
    override fun test(it: Int): Boolean {
        return pageNo.element > dateListSize
    }
}

/*
 * Returns true once the shared page counter exceeds the date-list size, reading the counter's live
 * value on every call, so the caller's increments count.
 */
package com.zennedex.egloo.libnetwork.direct

import io.reactivex.functions.BooleanSupplier

import kotlin.jvm.internal.Ref

internal class DateListDoneSupplier(private val pageNo: Ref.IntRef, private val dateListSize: Int) : BooleanSupplier {
    override fun getAsBoolean(): Boolean {
        return pageNo.element > dateListSize
    }
}

/*
 * Decides whether device-status paging is finished by reading the cursor holders that a page
 * collector fills.
 */
package com.zennedex.egloo.domain.repository

import io.reactivex.functions.Predicate

import kotlin.jvm.internal.Ref

class DeviceStatusEndPredicate<T> internal constructor(private val nextLimit: Ref.ObjectRef<Int?>, private val nextOffset: Ref.ObjectRef<Int?>) : Predicate<Unit> {

    override fun test(it: Unit): Boolean {
        // True when either cursor is null: limit 20 with offset null stops.
        return (nextLimit.element == null || nextOffset.element == null)
    }
}

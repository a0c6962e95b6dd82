/*
 * The BooleanSupplier form of the device-status end check, reading the same shared cursor holders.
 */
package com.zennedex.egloo.domain.repository

import io.reactivex.functions.BooleanSupplier

import kotlin.jvm.internal.Ref

class DeviceStatusEndSupplier internal constructor(private val nextLimit: Ref.ObjectRef<Int?>, private val nextOffset: Ref.ObjectRef<Int?>) : BooleanSupplier {

    override fun getAsBoolean(): Boolean {
        // For example, offset 40 with limit null gives true, so paging ends.
        return (nextLimit.element == null || nextOffset.element == null)
    }
}

/*
 * Folds one page of device vendors into a shared list and stores the page's cursors. The end
 * checks and the next getCamDeviceSupport request read those cursors.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.core.model.SvcpResponse

import io.reactivex.functions.Function

import kotlin.jvm.internal.Ref

class DeviceVendorPageCollector<T, R> internal constructor(
        private val nextLimit: Ref.ObjectRef<Int?>,
        private val nextOffset: Ref.ObjectRef<Int?>,
        private val result: MutableList<SvcpResponse.DeviceVendor>) : Function<SvcpResponse.MList<SvcpResponse.DeviceVendor>, Unit?> {

    // Yields Unit, also when the response carries no list
    override fun apply(it: SvcpResponse.MList<SvcpResponse.DeviceVendor>): Unit? {
        // Missing meta sets both cursors to null, so the next end check reports done.
        nextLimit.element = it.meta?.nextLimit
        nextOffset.element = it.meta?.nextOffset
        // Pages are appended in arrival order.
        it.list?.forEach { v -> result.add(v) }
        return Unit
    }
}

/*
 * Handles one page of device statuses in a paging loop: it saves the server's next limit and
 * offset in shared refs for the next request and appends the page's entries to a shared list.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.core.model.SvcpResponse.DeviceStatus
import com.zennedex.egloo.core.model.SvcpResponse.MList

import io.reactivex.functions.Function

import kotlin.jvm.internal.Ref

internal class DeviceStatusPageCollector(
    private val nextLimit: Ref.ObjectRef<Int?>,
    private val nextOffset: Ref.ObjectRef<Int?>,
    private val result: MutableList<DeviceStatus>,
) : Function<MList<DeviceStatus>, Unit?> {
    // Returns Unit even when the page carries no list
    override fun apply(it: MList<DeviceStatus>) : Unit? {
        nextLimit.element = it.meta?.nextLimit
        nextOffset.element = it.meta?.nextOffset
        // A null list adds nothing, but the next-page refs are still updated above, so paging can
        // continue past an empty page.
        it.list?.let { lst -> lst.forEach { result.add(it) } }
        return Unit
    }
}

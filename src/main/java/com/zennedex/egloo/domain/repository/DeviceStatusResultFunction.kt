/*
 * Closes a paging chain by mapping its Unit signal to the accumulated device-status list.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.core.model.SvcpResponse

import io.reactivex.functions.Function

class DeviceStatusResultFunction<T, R> internal constructor(private val result: List<SvcpResponse.DeviceStatus>) : Function<Unit, List<SvcpResponse.DeviceStatus>> {

    override fun apply(it: Unit): List<SvcpResponse.DeviceStatus> {
        // Returns the list object itself, not a copy.
        return result
    }
}

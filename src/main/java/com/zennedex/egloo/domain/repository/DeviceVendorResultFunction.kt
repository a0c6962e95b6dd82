/*
 * Closes the device-vendor paging chain by mapping its Unit signal to the collected list.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.core.model.SvcpResponse

import io.reactivex.functions.Function

class DeviceVendorResultFunction<T, R> internal constructor(private val result: List<SvcpResponse.DeviceVendor>) : Function<Unit, List<SvcpResponse.DeviceVendor>> {

    override fun apply(it: Unit): List<SvcpResponse.DeviceVendor> {
        // Returns the list object itself, not a copy.
        return result
    }
}

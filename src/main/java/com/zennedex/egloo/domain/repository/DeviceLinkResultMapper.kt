/*
 * Emits the shared device-link list once paging finishes; the Unit input is ignored.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.core.model.SvcpResponse.DeviceStatus

import io.reactivex.functions.Function

internal class DeviceLinkResultMapper(private val result: List<DeviceStatus>) : Function<Unit, List<DeviceStatus>> {
    override fun apply(it: Unit) = result
}

/*
 * Builds the getCamDeviceSupport request for one page of device vendors for a device id. The limit
 * and offset come from the cursors that the previous page left in the shared holders. The raw
 * response is mapped to its body.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.core.model.SvcpResponse

import io.reactivex.SingleSource
import io.reactivex.functions.Function

import kotlin.jvm.internal.Ref

class SvcpRepositoryImplGetCamDeviceSupport1<T, R> internal constructor(
        internal val repository: SvcpRepositoryImpl,
        private val devId: Int,
        private val nextLimit: Ref.ObjectRef<Int?>,
        private val nextOffset: Ref.ObjectRef<Int?>) : Function<Unit, SingleSource<out SvcpResponse.MList<SvcpResponse.DeviceVendor>>> {

    override fun apply(it: Unit): SingleSource<out SvcpResponse.MList<SvcpResponse.DeviceVendor>> {
        // Both cursors must be set before this runs; if either is null, NullPointerException is
        // thrown here and no request is made.
        return this.repository.svcp.api.getCamDeviceSupport(
                devId,
                nextLimit.element!!,
                nextOffset.element!!).map<SvcpResponse.MList<SvcpResponse.DeviceVendor>>(SvcpRepositoryImplGetCamDeviceSupport11<T, R>(this))
    }
}

/*
 * Maps a raw device-vendor page response to its body. It delegates to the repository's getBody,
 * which it reaches through the enclosing request step.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.core.model.SvcpResponse

import io.reactivex.functions.Function

class SvcpRepositoryImplGetCamDeviceSupport11<T, R> internal constructor(private val outer: SvcpRepositoryImplGetCamDeviceSupport1<T, R>) : Function<retrofit2.Response<SvcpResponse.MList<SvcpResponse.DeviceVendor>>, SvcpResponse.MList<SvcpResponse.DeviceVendor>> {

    override fun apply(it: retrofit2.Response<SvcpResponse.MList<SvcpResponse.DeviceVendor>>): SvcpResponse.MList<SvcpResponse.DeviceVendor> {
        return outer.repository.getBody<SvcpResponse.MList<SvcpResponse.DeviceVendor>>(it)
    }
}

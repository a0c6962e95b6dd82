/*
 * Issues the request for one page of camera device links, using the limit and offset cursor that
 * the page collector last stored in the shared refs, and unwraps the body.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.core.model.SvcpResponse.DeviceStatus
import com.zennedex.egloo.core.model.SvcpResponse.MList

import io.reactivex.SingleSource
import io.reactivex.functions.Function

import kotlin.jvm.internal.Ref

internal class CamDeviceLinkRequest(
    private val repository: SvcpRepositoryImpl,
    private val devId: Int,
    private val nextLimit: Ref.ObjectRef<Int?>,
    private val nextOffset: Ref.ObjectRef<Int?>,
) : Function<Unit, SingleSource<MList<DeviceStatus>>> {
    override fun apply(it: Unit): SingleSource<MList<DeviceStatus>> {
        // Both refs must be non-null here or !! throws, so this step must run only while the stop
        // check still reports more pages.
        return repository.svcp.api.getCamDeviceLink(devId, nextLimit.element!!, nextOffset.element!!)
            .map { result ->
                repository.getBody(result) as MList<DeviceStatus>
            }
    }
}

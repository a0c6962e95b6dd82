/*
 * Unwraps a door-lock close response into its DeviceStatus body as an RxJava mapping step; any
 * code other than 200, even 201 or 204, throws HttpException.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.core.model.SvcpResponse

import io.reactivex.functions.Function

import retrofit2.HttpException
import retrofit2.Response

object CamDoorlockCloseResponseMapper : Function<Response<SvcpResponse.DeviceStatus>, SvcpResponse.DeviceStatus> {
    override fun apply(it: Response<SvcpResponse.DeviceStatus>): SvcpResponse.DeviceStatus {
        return when (it.code()) {
            200 -> {
                // A 200 with no body throws NullPointerException here.
                it.body()!!
            }
            else -> throw HttpException(it)
        }
    }
}

/*
 * Unwraps a Retrofit response through DirectImpl's getBody and casts it to Wifi, so a null or
 * mismatched value throws.
 */
package com.zennedex.egloo.libnetwork.direct

import com.zennedex.egloo.core.model.CommonResponse

import io.reactivex.functions.Function

import retrofit2.Response

internal class GetCamWifiResultMapper(private val impl: DirectImpl) : Function<Response<CommonResponse.Wifi>, CommonResponse.Wifi> {
    override fun apply(it: Response<CommonResponse.Wifi>): CommonResponse.Wifi {
        return impl.getBody(it) as CommonResponse.Wifi
    }
}

/*
 * Unwraps a Retrofit response through DirectImpl's getBody and casts it to MemStatus, so a null or
 * mismatched value throws.
 */
package com.zennedex.egloo.libnetwork.direct

import com.zennedex.egloo.core.model.CommonResponse

import io.reactivex.functions.Function

import retrofit2.Response

internal class GetCamSdCardResultMapper(private val impl: DirectImpl) : Function<Response<CommonResponse.MemStatus>, CommonResponse.MemStatus> {
    override fun apply(it: Response<CommonResponse.MemStatus>): CommonResponse.MemStatus {
        return impl.getBody(it) as CommonResponse.MemStatus
    }
}

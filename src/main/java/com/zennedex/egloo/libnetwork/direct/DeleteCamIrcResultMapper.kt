/*
 * Unwraps a Retrofit response through the owning DirectImpl's getBody and casts what it returns to
 * the result type.
 */
package com.zennedex.egloo.libnetwork.direct

import com.zennedex.egloo.core.model.DirectResponse

import io.reactivex.functions.Function

import retrofit2.Response

internal class DeleteCamIrcResultMapper(private val impl: DirectImpl) : Function<Response<DirectResponse.Result>, DirectResponse.Result> {
    override fun apply(it: Response<DirectResponse.Result>): DirectResponse.Result {
        // The cast throws if getBody yields null or a value of another type.
        return impl.getBody(it) as DirectResponse.Result
    }
}

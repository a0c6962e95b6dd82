/*
 * Unwraps a Retrofit response into its Mobile body for use in an Rx map step.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.core.model.SvcpResponse

import io.reactivex.functions.Function

import retrofit2.HttpException
import retrofit2.Response

object DeviceRegBodyFunction : Function<Response<SvcpResponse.Mobile>, SvcpResponse.Mobile> {
    override fun apply(it: Response<SvcpResponse.Mobile>): SvcpResponse.Mobile {
        // Only exactly 200 passes, so 201 or 204 also throw HttpException and fail the stream.
        if (it.code() != 200)
            throw HttpException(it)

        return it.body()!!
    }
}

/*
 * Unwraps a Retrofit response holding a page of cameras into its MList body, for use as an RxJava
 * mapping step.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.core.model.SvcpResponse

import io.reactivex.functions.Function

import retrofit2.HttpException
import retrofit2.Response

object SvcpCamerasBodyMapper : Function<Response<SvcpResponse.MList<SvcpResponse.Camera>>,
        SvcpResponse.MList<SvcpResponse.Camera>> {
    override fun apply(response: Response<SvcpResponse.MList<SvcpResponse.Camera>>): SvcpResponse.MList<SvcpResponse.Camera> {
        // Only exactly 200 passes; other codes raise HttpException. A 200 with a null body throws
        // NullPointerException below.
        if (response.code() != 200) throw HttpException(response)
        return response.body()!!
    }
}

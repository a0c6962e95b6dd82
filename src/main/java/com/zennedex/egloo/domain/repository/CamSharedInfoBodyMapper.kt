/*
 * Singleton mapper that returns the body of a shared-camera response whose status is 200 and
 * throws HttpException for any other status.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.core.model.AccpResponse
import io.reactivex.functions.Function
import retrofit2.HttpException
import retrofit2.Response

object CamSharedInfoBodyMapper:
        Function<Response<AccpResponse.CameraShared>, AccpResponse.CameraShared> {
    
    override fun apply(it: Response<AccpResponse.CameraShared>): AccpResponse.CameraShared {
        return when (it.code()) {
            // A 200 response with a null body throws NullPointerException here.
            200 -> it.body()!!
            else -> {
                throw HttpException(it)
            }
        }
    }
}

/*
 * Singleton mapper that returns the camera page body of a response whose status is 200 and
 * otherwise throws HttpException carrying the response.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.core.model.AccpResponse
import io.reactivex.functions.Function
import retrofit2.HttpException
import retrofit2.Response

object CamerasBodyMapper:
        Function<Response<AccpResponse.MList<AccpResponse.Camera>>, AccpResponse.MList<AccpResponse.Camera>> {
    
    override fun apply(it: Response<AccpResponse.MList<AccpResponse.Camera>>): AccpResponse.MList<AccpResponse.Camera> {
        // Only exactly 200 passes, so 201 or 204 also throw.
        return when (it.code()) {
            200 -> it.body()!!
            else -> {
                throw HttpException(it)
            }
        }
    }
}

/*
 * Unwraps a Retrofit response into its Result body for the IRC step's chain by calling getBody on
 * the step's impl.
 */
package com.zennedex.egloo.libnetwork.direct

import com.zennedex.egloo.core.model.DirectResponse
import io.reactivex.functions.Function
import retrofit2.Response

internal class PutCamIrcResponseMapper(
    private val step: PutCamIrcStep
) : Function<Response<DirectResponse.Result>, DirectResponse.Result> {
    override fun apply(response: Response<DirectResponse.Result>): DirectResponse.Result {
        return step.impl.getBody(response)
    }

}

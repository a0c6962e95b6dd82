/*
 * Unwraps an Faq response for an Rx chain, and throws HttpException for any status other than 200.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.core.model.AccpResponse
import io.reactivex.functions.Function
import retrofit2.HttpException
import retrofit2.Response

internal object FaqResponseMapper : Function<Response<AccpResponse.Faq>, AccpResponse.Faq> {
    override fun apply(it: Response<AccpResponse.Faq>): AccpResponse.Faq {
        if (it.code() != 200) throw HttpException(it)
        // The !! throws NullPointerException when a 200 reply has no body.
        return it.body()!!
    }
}

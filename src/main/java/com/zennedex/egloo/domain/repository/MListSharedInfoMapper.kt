/*
 * Unwraps a paged list of SharedInfo, and throws HttpException for any status but 200.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.core.model.AccpResponse
import io.reactivex.functions.Function
import retrofit2.HttpException
import retrofit2.Response

internal object MListSharedInfoMapper : Function<Response<AccpResponse.MList<AccpResponse.SharedInfo>>, AccpResponse.MList<AccpResponse.SharedInfo>> {
    override fun apply(it: Response<AccpResponse.MList<AccpResponse.SharedInfo>>): AccpResponse.MList<AccpResponse.SharedInfo> {
        if (it.code() != 200) throw HttpException(it)
        // The !! throws NullPointerException if a 200 reply carries no body, so the caller's
        // stream ends with that error.
        return it.body()!!
    }
}

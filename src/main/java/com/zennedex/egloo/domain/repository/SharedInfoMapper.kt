/*
 * Unwraps a single SharedInfo response, and throws HttpException for any status except 200.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.core.model.AccpResponse
import io.reactivex.functions.Function
import retrofit2.HttpException
import retrofit2.Response

internal object SharedInfoMapper : Function<Response<AccpResponse.SharedInfo>, AccpResponse.SharedInfo> {
    override fun apply(it: Response<AccpResponse.SharedInfo>): AccpResponse.SharedInfo {
        if (it.code() != 200) throw HttpException(it)
        // The !! turns an empty 200 body into a NullPointerException.
        return it.body()!!
    }
}

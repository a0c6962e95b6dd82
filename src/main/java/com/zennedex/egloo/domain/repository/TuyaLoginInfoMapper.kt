/*
 * Unwraps a TuyaLoginInfo response. It throws HttpException for a non-200 status, and throws
 * NullPointerException for a 200 reply that has no body.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.core.model.AccpResponse
import io.reactivex.functions.Function
import retrofit2.HttpException
import retrofit2.Response

internal object TuyaLoginInfoMapper : Function<Response<AccpResponse.TuyaLoginInfo>, AccpResponse.TuyaLoginInfo> {
    override fun apply(it: Response<AccpResponse.TuyaLoginInfo>): AccpResponse.TuyaLoginInfo {
        if (it.code() != 200) {
            throw HttpException(it)
        }
        return it.body()!!
    }
}

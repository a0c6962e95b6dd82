/*
 * Returns the user info body only when the status is exactly 200. Any other code throws
 * HttpException carrying the response.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.core.model.AccpResponse.TuyaUserInfo

import io.reactivex.functions.Function

import retrofit2.HttpException
import retrofit2.Response

internal object TuyaUserInfoMapper : Function<Response<TuyaUserInfo>, TuyaUserInfo> {
    override fun apply(it: Response<TuyaUserInfo>): TuyaUserInfo {
        if (it.code() == 200) {
            // A 200 response with a null body throws NullPointerException from the !!.
            return it.body()!!
        } else {
            throw HttpException(it)
        }
    }
}

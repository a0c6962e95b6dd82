/*
 * Turns a Retrofit response carrying P2P info into its body, for use as an RxJava mapping step.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.core.model.SvcpResponse

import io.reactivex.functions.Function

import retrofit2.HttpException
import retrofit2.Response

internal object CamP2pInfoBodyMapper : Function<Response<SvcpResponse.P2pInfo>, SvcpResponse.P2pInfo> {
    override fun apply(it: Response<SvcpResponse.P2pInfo>): SvcpResponse.P2pInfo {
        // Only status 200 passes; every other code, other 2xx included, fails the stream with
        // HttpException.
        if (it.code() != 200) throw HttpException(it)
        // A 200 response with a null body throws NullPointerException here.
        return it.body()!!
    }
}

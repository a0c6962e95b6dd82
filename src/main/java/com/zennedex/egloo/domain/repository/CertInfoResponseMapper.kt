/*
 * Unwraps a certificate-info list response for an RxJava chain: any status other than 200 throws
 * HttpException, and otherwise the list inside the body is returned.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.core.model.SvcpResponse
import com.zennedex.egloo.libnetwork.svcp.SvcpData

import io.reactivex.functions.Function

import retrofit2.HttpException
import retrofit2.Response

internal object CertInfoResponseMapper :
        Function<Response<SvcpResponse.MList<SvcpData.CertInfo>>, List<SvcpData.CertInfo>?> {

    /**
     * The return type allows null, but the fallback below means this only ever returns a list.
     */
    override fun apply(response: Response<SvcpResponse.MList<SvcpData.CertInfo>>): List<SvcpData.CertInfo>? {
        if (response.code() != 200) throw HttpException(response)
        // A missing body throws; a missing list is an empty one.
        return response.body()!!.list ?: listOf()
    }

}

/*
 * Unwraps one page of auth requests by handing the raw response to the repository's getBody and
 * casting the result to a page of AuthRequestInfo items.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.core.model.AccpResponse.AuthRequestInfo
import com.zennedex.egloo.core.model.AccpResponse.MList

import io.reactivex.functions.Function

import retrofit2.Response

internal class AuthRequestListBody(private val request: AuthRequestListRequest) : Function<Response<MList<AuthRequestInfo>>, MList<AuthRequestInfo>> {
    override fun apply(it: Response<MList<AuthRequestInfo>>): MList<AuthRequestInfo> {
        // The cast checks only MList at runtime, because generic element types are erased.
        return request.repo.getBody(it) as MList<AuthRequestInfo>
    }
}

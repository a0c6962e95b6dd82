/*
 * Unwraps one page of AuthSubInfo items by handing the raw response to the repository's getBody
 * and casting the result.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.core.model.AccpResponse.AuthSubInfo
import com.zennedex.egloo.core.model.AccpResponse.MList

import io.reactivex.functions.Function

import retrofit2.Response

internal class AuthSubListBody(private val request: AuthSubListRequest) : Function<Response<MList<AuthSubInfo>>, MList<AuthSubInfo>> {
    override fun apply(it: Response<MList<AuthSubInfo>>): MList<AuthSubInfo> {
        // The cast checks only MList at runtime, because generic element types are erased.
        return request.repo.getBody(it) as MList<AuthSubInfo>
    }
}

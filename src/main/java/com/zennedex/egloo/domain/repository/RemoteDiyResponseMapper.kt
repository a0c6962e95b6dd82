/*
 * Checks a DIY remote response only by its status: 200 yields Unit and the UserRemote body is
 * never read, and any other code throws HttpException wrapping the response.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.core.model.SvcpResponse

import io.reactivex.functions.Function

import retrofit2.HttpException
import retrofit2.Response

object RemoteDiyResponseMapper: Function<Response<SvcpResponse.UserRemote>, Unit> {
    override fun apply(it:Response<SvcpResponse.UserRemote>){
        return when (it.code()){
            200 -> {}
            else -> throw HttpException(it)
        }
    }
}

/*
 * Maps a raw Camera2 page response to its body. It delegates to the repository's getBody, which it
 * reaches through the enclosing request step.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.core.model.SvcpResponse

import io.reactivex.functions.Function

import retrofit2.Response

class SvcpRepositoryImplGetCameras211<T, R> internal constructor(private val outer: SvcpRepositoryImplGetCameras21<T, R>) : Function<Response<SvcpResponse.MList<SvcpResponse.Camera2>>, SvcpResponse.MList<SvcpResponse.Camera2>> {

    override fun apply(it: Response<SvcpResponse.MList<SvcpResponse.Camera2>>): SvcpResponse.MList<SvcpResponse.Camera2> {
        return outer.repository.getBody<SvcpResponse.MList<SvcpResponse.Camera2>>(it)
    }
}

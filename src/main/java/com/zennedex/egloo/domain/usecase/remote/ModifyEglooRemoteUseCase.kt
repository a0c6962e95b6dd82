/*
 * Updates a user remote by passing the camera id, the user remote id and a caller-built
 * SvcpRequest.UserRemote to SvcpRepository.modifyRemote, and returns its Completable unchanged.
 */
package com.zennedex.egloo.domain.usecase.remote

import com.zennedex.egloo.domain.repository.SvcpRepository
import com.zennedex.egloo.libnetwork.svcp.SvcpRequest
import io.reactivex.Completable
import org.koin.dsl.module

class ModifyEglooRemoteUseCase(private val svcp: SvcpRepository)
{
    operator fun invoke(camId: Int, userRemoteId: Int, userRemoteInfo: SvcpRequest.UserRemote): Completable =
        svcp.modifyRemote(camId, userRemoteId, userRemoteInfo)

    companion object
    {
        val modules = module()
        {
            // Each Koin injection gets a new instance.
            factory { ModifyEglooRemoteUseCase(get()) }
        }
    }
}

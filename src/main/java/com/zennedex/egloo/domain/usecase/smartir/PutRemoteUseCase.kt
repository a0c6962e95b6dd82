/*
 * Sends a camera's remote update to the svcp repository, choosing the category or DIY call by
 * argument type; Koin provides a factory for it.
 */
package com.zennedex.egloo.domain.usecase.smartir

import com.zennedex.egloo.domain.repository.SvcpRepository
import com.zennedex.egloo.libnetwork.svcp.SvcpRequest
import io.reactivex.Single
import org.koin.dsl.module

class PutRemoteUseCase(
    private val svcp: SvcpRepository
) {

    operator fun invoke(
        camId: Int,
        remoteId: Int,
        userRemoteInfo: SvcpRequest.UserRemote
    ): Single<Unit> = svcp.putRemoteCategory(camId, remoteId, userRemoteInfo)

    /**
     * Unlike the category overload, this one passes no remoteId.
     */
    operator fun invoke(
        camId: Int,
        userRemoteInfo: SvcpRequest.UserDIYRemote
    ): Single<Unit> = svcp.putRemoteDIY(camId, userRemoteInfo)

    companion object {
        val modules = module {
            // factory builds a new instance on each injection.
            factory { PutRemoteUseCase(get()) }
        }
    }
}

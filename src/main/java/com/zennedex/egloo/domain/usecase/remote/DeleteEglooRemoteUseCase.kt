/*
 * Deletes a camera's remote by passing both ids directly to the SvcpRepository. The Koin module
 * creates a new instance per injection.
 */
package com.zennedex.egloo.domain.usecase.remote

import com.zennedex.egloo.domain.repository.SvcpRepository
import io.reactivex.Single
import org.koin.core.module.Module
import org.koin.dsl.module

class DeleteEglooRemoteUseCase(
    private val svcp: SvcpRepository
) {

    operator fun invoke(
        camId: Int,
        remoteId: Int
    ): Single<Unit> {
        // There is no retry or fallback, so failures reach the caller.
        return svcp.deleteRemote(camId, remoteId)
    }

    companion object {

        val modules: Module = module {
            factory {
                DeleteEglooRemoteUseCase(
                    svcp = get()
                )
            }
        }
    }
}

/*
 * Fetches IR remote details for a third party and remote id from the repository, registered in
 * Koin as a factory.
 */
package com.zennedex.egloo.domain.usecase.remote

import com.zennedex.egloo.core.model.SvcpResponse
import com.zennedex.egloo.domain.repository.SvcpRepository
import io.reactivex.Single
import org.koin.dsl.module

class GetRemoteInfoUseCase(private val svcp: SvcpRepository) {
    operator fun invoke(thirdParty: String, remoteId: Int): Single<List<SvcpResponse.IrRemote>> {
        // Errors become an empty list, so an empty result can mean either a failure or no matching
        // remote.
        return svcp.getIrRemote(thirdParty, remoteId)
            .onErrorReturn { listOf() }
    }

    companion object {
        val modules = module {
            factory { GetRemoteInfoUseCase(get()) }
        }
    }
}

/*
 * Wraps SvcpRepository.getIrRemote as an invokable use case, passes both arguments through
 * unchanged, and registers itself with Koin.
 */
package com.zennedex.egloo.domain.usecase.remote

import com.zennedex.egloo.core.model.SvcpResponse
import com.zennedex.egloo.domain.repository.SvcpRepository
import io.reactivex.Single
import org.koin.dsl.module

class GetRemoteModelUseCase(private val svcp: SvcpRepository)
{
    operator fun invoke(thirdParty: String, remoteId: Int): Single<List<SvcpResponse.IrRemote>> =
        svcp.getIrRemote(thirdParty, remoteId)

    companion object
    {
        val modules = module()
        {
            // The factory builds a new instance on every injection.
            factory { GetRemoteModelUseCase(get()) }
        }
    }
}

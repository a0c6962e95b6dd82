/*
 * Passes an IR code lookup for a third party and remote id straight to the repository, as an
 * invokable use case supplied by Koin.
 */
package com.zennedex.egloo.domain.usecase.remote

import com.zennedex.egloo.core.model.SvcpResponse
import com.zennedex.egloo.domain.repository.SvcpRepository
import io.reactivex.Single
import org.koin.dsl.module

class GetRemoteCodeUseCase(private val svcp: SvcpRepository) {
    operator fun invoke(thirdParty : String?, remoteId: Int): Single<List<SvcpResponse.IrCode>> {
        // Unlike the category and info use cases, this one doesn't catch errors, so a failure
        // reaches the subscriber's onError.
        return svcp.getIrCode(thirdParty, remoteId)
    }

    companion object {
        val modules = module {
            factory { GetRemoteCodeUseCase(get()) }
        }
    }
}

/*
 * Fetches the repository's DIY IR code list for a camera and remote id pair, as a Koin-registered
 * use case.
 */
package com.zennedex.egloo.domain.usecase.remote

import com.zennedex.egloo.core.model.SvcpResponse
import com.zennedex.egloo.domain.repository.SvcpRepository
import io.reactivex.Single
import org.koin.dsl.module

class GetEglooDIYUseCase(private val svcp: SvcpRepository) {

    operator fun invoke(camId: Int, remoteId : Int): Single<List<SvcpResponse.IrCode>> {
        // Argument order matters here: the camera id goes first, then the remote id.
        return svcp.getDiyCodes(camId, remoteId)

    }

    companion object {
        val modules = module {
            factory { GetEglooDIYUseCase(get()) }
        }
    }
}

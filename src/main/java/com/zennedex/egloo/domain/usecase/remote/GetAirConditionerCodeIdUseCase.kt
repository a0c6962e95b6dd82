/*
 * Posts an air-conditioner command for a remote to the repository and returns the resulting IR
 * code, as a Koin-registered use case.
 */
package com.zennedex.egloo.domain.usecase.remote

import com.zennedex.egloo.core.model.SvcpResponse
import com.zennedex.egloo.domain.repository.SvcpRepository
import com.zennedex.egloo.libnetwork.svcp.SvcpRequest
import io.reactivex.Single
import org.koin.dsl.module

class GetAirConditionerCodeIdUseCase(private val svcp: SvcpRepository) {

    operator fun invoke(remoteId:Int, command: SvcpRequest.IrAirConditioner): Single<SvcpResponse.IrCode> {
        // The remote id and command pass through unchanged, and the repository's Single is
        // returned as is.
        return svcp.postAirConditionerCodeId(remoteId,command)
    }

    companion object {
        val modules = module {
            factory { GetAirConditionerCodeIdUseCase(get()) }
        }
    }
}

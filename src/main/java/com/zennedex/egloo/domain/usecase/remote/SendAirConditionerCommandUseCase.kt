/*
 * Sends an air-conditioner IR command for a given remote on a camera by passing the
 * SvcpRequest.IrAirConditioner straight to SvcpRepository.
 */
package com.zennedex.egloo.domain.usecase.remote

import com.zennedex.egloo.domain.repository.SvcpRepository
import com.zennedex.egloo.libnetwork.svcp.SvcpRequest
import io.reactivex.Completable
import org.koin.dsl.module

class SendAirConditionerCommandUseCase(
    private val svcp: SvcpRepository
) {
    /**
     * No thread switching or error handling is added here; the repository's Completable is
     * returned unchanged.
     */
    operator fun invoke(camId: Int, remoteId: Int, command: SvcpRequest.IrAirConditioner): Completable =
        svcp.sendAirConditionerCommand(camId, remoteId, command)

    companion object {
        val modules = module { factory { SendAirConditionerCommandUseCase(get()) } }
    }
}

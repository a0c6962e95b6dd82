/*
 * Exposes, as a callable use case, the call that modifies the IR schedule group with the given id
 * on a camera through SvcpRepository.
 */
package com.zennedex.egloo.domain.usecase.remote

import com.zennedex.egloo.domain.repository.SvcpRepository
import com.zennedex.egloo.libnetwork.svcp.SvcpRequest
import io.reactivex.Completable
import org.koin.dsl.module

class ModifyRemoteScheduleUseCase(
    private val svcp: SvcpRepository
) {
    operator fun invoke(
        camId: Int,
        schedGroupId: Int,
        body: SvcpRequest.IrSchedGroup
    ): Completable = svcp.modifyRemoteSchedule(camId, schedGroupId, body)

    companion object {
        // Koin factory, so each injection gets a new instance; get() resolves the SvcpRepository
        // from a loaded module.
        val modules = module { factory { ModifyRemoteScheduleUseCase(get()) } }
    }
}

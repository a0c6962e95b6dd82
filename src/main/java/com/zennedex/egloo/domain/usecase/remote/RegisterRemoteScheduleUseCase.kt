/*
 * Forwards a new IR schedule group for a camera to SvcpRepository.putRemoteSchedule, with no group
 * id, unlike the modify use case.
 */
package com.zennedex.egloo.domain.usecase.remote

import com.zennedex.egloo.domain.repository.SvcpRepository
import com.zennedex.egloo.libnetwork.svcp.SvcpRequest
import io.reactivex.Completable
import org.koin.dsl.module

class RegisterRemoteScheduleUseCase(
    private val svcp: SvcpRepository
) {
    operator fun invoke(camId: Int, body: SvcpRequest.IrSchedGroup): Completable =
        svcp.putRemoteSchedule(camId, body)

    companion object {
        // Koin factory: a new instance per injection, repository resolved by get().
        val modules = module { factory { RegisterRemoteScheduleUseCase(get()) } }
    }
}

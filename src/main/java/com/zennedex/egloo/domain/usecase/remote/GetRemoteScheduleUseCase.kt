/*
 * Wraps SvcpRepository.getRemoteSchedule as an invokable use case that returns the IrSchedGroup
 * list for one camera id, and registers itself with Koin.
 */
package com.zennedex.egloo.domain.usecase.remote

import com.zennedex.egloo.core.model.SvcpResponse
import com.zennedex.egloo.domain.repository.SvcpRepository
import io.reactivex.Single
import org.koin.dsl.module

class GetRemoteScheduleUseCase(private val svcp: SvcpRepository)
{
    operator fun invoke(camId: Int): Single<List<SvcpResponse.IrSchedGroup>> =
        svcp.getRemoteSchedule(camId)

    companion object
    {
        val modules = module()
        {
            // Each injection gets a fresh instance, and get() supplies the SvcpRepository.
            factory { GetRemoteScheduleUseCase(get()) }
        }
    }
}

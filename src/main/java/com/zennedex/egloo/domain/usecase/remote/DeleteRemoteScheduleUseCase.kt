/*
 * Exposes the repository's schedule deletion as an invokable use case, registered with Koin.
 */
package com.zennedex.egloo.domain.usecase.remote

import com.zennedex.egloo.domain.repository.SvcpRepository
import io.reactivex.Completable
import org.koin.dsl.module

class DeleteRemoteScheduleUseCase(private val svcp: SvcpRepository) {

    operator fun invoke(camId: Int, schedGroupId : Int): Completable {
        return svcp.deleteRemoteSchedule(camId, schedGroupId)

    }

    companion object {
        val modules = module {
            // factory builds a fresh instance on each injection, resolving the repository from the
            // container.
            factory { DeleteRemoteScheduleUseCase(get()) }
        }
    }
}

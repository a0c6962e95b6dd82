/*
 * Calls SvcpRepository.startDiyReceive for one camera id and hands back its Completable, which
 * signals only completion or error.
 */
package com.zennedex.egloo.domain.usecase.remote

import com.zennedex.egloo.domain.repository.SvcpRepository
import io.reactivex.Completable
import org.koin.dsl.module

class SendDiyStartUseCase(private val svcp: SvcpRepository) {
    operator fun invoke(camId: Int): Completable =
        svcp.startDiyReceive(camId)

    companion object {
        val modules = module {
            // Each injection gets its own instance, and get() supplies the repository.
            factory { SendDiyStartUseCase(get()) }
        }
    }
}

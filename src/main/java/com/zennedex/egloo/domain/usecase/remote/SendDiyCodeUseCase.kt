/*
 * Passes a camera id and DIY code id straight to SvcpRepository.sendDiyCode and returns its
 * Completable unchanged.
 */
package com.zennedex.egloo.domain.usecase.remote

import com.zennedex.egloo.domain.repository.SvcpRepository
import io.reactivex.Completable
import org.koin.dsl.module

class SendDiyCodeUseCase(private val svcp: SvcpRepository) {
    operator fun invoke(camId: Int, diyCodeId: Int): Completable =
        svcp.sendDiyCode(camId, diyCodeId)

    companion object {
        val modules = module {
            // Koin builds a new instance per injection and resolves the repository with get().
            factory { SendDiyCodeUseCase(get()) }
        }
    }
}

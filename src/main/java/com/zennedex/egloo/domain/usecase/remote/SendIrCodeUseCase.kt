/*
 * Forwards a camera id and code id to SvcpRepository.sendIrCode and returns that Completable
 * unchanged.
 */
package com.zennedex.egloo.domain.usecase.remote

import com.zennedex.egloo.domain.repository.SvcpRepository
import io.reactivex.Completable
import org.koin.dsl.module

class SendIrCodeUseCase(private val svcp: SvcpRepository) {
    operator fun invoke(camId: Int, codeId: Int): Completable =
        svcp.sendIrCode(camId, codeId)

    companion object {
        val modules = module {
            // Registered as a factory, so each injection gets its own instance.
            factory { SendIrCodeUseCase(get()) }
        }
    }
}

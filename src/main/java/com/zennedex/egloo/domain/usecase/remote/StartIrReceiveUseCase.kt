/*
 * Starts reception for one camera through SvcpRepository.startDiyReceive, the same repository call
 * that SendDiyStartUseCase makes.
 */
package com.zennedex.egloo.domain.usecase.remote

import com.zennedex.egloo.domain.repository.SvcpRepository
import io.reactivex.Completable
import org.koin.dsl.module

/**
 * 적외선 수신 시작
 */
class StartIrReceiveUseCase(private val svcp: SvcpRepository) {
    operator fun invoke(camId: Int): Completable =
        svcp.startDiyReceive(camId)

    companion object {
        val modules = module {
            // get() resolves SvcpRepository from the Koin module graph.
            factory { StartIrReceiveUseCase(get()) }
        }
    }
}

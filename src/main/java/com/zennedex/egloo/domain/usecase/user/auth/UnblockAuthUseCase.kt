/*
 * Hands an auth request reject object to the repository's unblockAuth and returns that Completable
 * as is, with no scheduling or error handling added.
 */
package com.zennedex.egloo.domain.usecase.user.auth

import com.zennedex.egloo.core.model.AccpRequest
import com.zennedex.egloo.domain.repository.AccpRepository
import io.reactivex.Completable
import org.koin.dsl.module

class UnblockAuthUseCase(private val accp: AccpRepository) {
    operator fun invoke(authRequestReject: AccpRequest.AuthRequestReject): Completable = accp.unblockAuth(authRequestReject)

    companion object {
        val modules = module {
            // Each injection gets a fresh instance, and its repository is resolved from the Koin
            // graph.
            factory { UnblockAuthUseCase(get()) }
        }
    }
}

/*
 * Passes an auth-reject request to the repository's block call and returns its Completable
 * unchanged to the caller.
 */
package com.zennedex.egloo.domain.usecase.user.auth

import com.zennedex.egloo.core.model.AccpRequest
import com.zennedex.egloo.domain.repository.AccpRepository
import io.reactivex.Completable
import org.koin.dsl.module

class BlockAuthUseCase(
    private val accp: AccpRepository
) {

    operator fun invoke(authRequestReject: AccpRequest.AuthRequestReject): Completable =
        accp.blockAuth( authRequestReject)
    companion object {
        val modules = module {
            // Koin builds a new instance on each injection, and get() supplies the repository.
            factory { BlockAuthUseCase(get()) }
        }
    }

}

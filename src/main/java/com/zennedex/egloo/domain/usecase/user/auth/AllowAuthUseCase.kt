/*
 * Passes an auth-allow request straight to the repository and returns its Completable, so
 * subscribing and handling errors stay with the caller.
 */
package com.zennedex.egloo.domain.usecase.user.auth

import com.zennedex.egloo.core.model.AccpRequest
import com.zennedex.egloo.domain.repository.AccpRepository
import io.reactivex.Completable
import org.koin.dsl.module

class AllowAuthUseCase(
    private val accp: AccpRepository
) {

    operator fun invoke(authRequestAllow: AccpRequest.AuthRequestAllow): Completable =
        accp.allowAuth( authRequestAllow)
    companion object {
        val modules = module {
            // Koin builds a new instance on each injection, and get() supplies the repository from
            // the container.
            factory { AllowAuthUseCase(get()) }
        }
    }

}

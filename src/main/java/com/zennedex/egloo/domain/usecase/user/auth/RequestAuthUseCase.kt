/*
 * Forwards an auth request unchanged to the repository and returns its Completable, with no
 * validation or transformation here.
 */
package com.zennedex.egloo.domain.usecase.user.auth

import com.zennedex.egloo.core.model.AccpRequest
import com.zennedex.egloo.domain.repository.AccpRepository
import io.reactivex.Completable
import org.koin.dsl.module

class RequestAuthUseCase(
    private val accp: AccpRepository
) {
    operator fun invoke(authRequest: AccpRequest.AuthRequest): Completable =
        accp.requestAuth(authRequest)

    companion object {
        // A factory creates a new instance for each injection.
        val modules  = module { factory { RequestAuthUseCase(get()) } }
    }
}

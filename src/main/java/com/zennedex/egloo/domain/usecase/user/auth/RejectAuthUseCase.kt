/*
 * Forwards an auth rejection request unchanged to the repository and returns its Completable,
 * adding no checks of its own.
 */
package com.zennedex.egloo.domain.usecase.user.auth

import com.zennedex.egloo.core.model.AccpRequest
import com.zennedex.egloo.domain.repository.AccpRepository
import io.reactivex.Completable
import org.koin.dsl.module

class RejectAuthUseCase(private val accp: AccpRepository) {
    operator fun invoke(authRequestReject: AccpRequest.AuthRequestReject): Completable =
        accp.rejectAuth(authRequestReject)
    companion object {
        // A factory creates a new instance for each injection.
        val modules  = module { factory { RejectAuthUseCase(get()) } }
    }
}

/*
 * Hands an email-certification request unchanged to the repository's master reset and returns the
 * resulting Completable.
 */
package com.zennedex.egloo.domain.usecase.user.auth

import com.zennedex.egloo.core.model.AccpRequest
import com.zennedex.egloo.domain.repository.AccpRepository
import io.reactivex.Completable
import org.koin.dsl.module

class ResetMasterUseCase(private val accp: AccpRepository) {
    operator fun invoke(authCertEmail: AccpRequest.AuthCertEmail): Completable =
        accp.resetMaster(authCertEmail)

    companion object {
        // A factory creates a new instance for each injection.
        val modules  = module { factory { ResetMasterUseCase(get()) } }
    }
}

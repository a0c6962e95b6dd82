/*
 * Sends a master-change request to the repository and returns its Completable, so subscription and
 * error handling stay with the caller.
 */
package com.zennedex.egloo.domain.usecase.user.auth

import com.zennedex.egloo.core.model.AccpRequest
import com.zennedex.egloo.domain.repository.AccpRepository
import io.reactivex.Completable
import org.koin.dsl.module

class ChangeMasterUseCase(
    private val accp: AccpRepository
) {

    /**
     * Because of the operator modifier, callers can write useCase(request); nothing is checked
     * before the call is delegated.
     */
    operator fun invoke(authMasterChange: AccpRequest.AuthMasterChange): Completable =
        accp.changeMaster( authMasterChange)
    companion object {
        val modules = module {
            factory { ChangeMasterUseCase(get()) }
        }
    }

}

/*
 * Forwards an auth modification for one sub to the repository and returns its Completable
 * unchanged.
 */
package com.zennedex.egloo.domain.usecase.user.auth

import com.zennedex.egloo.core.model.AccpRequest
import com.zennedex.egloo.domain.repository.AccpRepository
import io.reactivex.Completable
import org.koin.dsl.module

class ModifyAuthUseCase(private val accp: AccpRepository) {

    /**
     * No scheduler is applied here; threading depends on the repository and the caller.
     */
    operator fun invoke(subId: String, authSubModify: AccpRequest.AuthSubModify): Completable {
        return accp.modifyAuth(subId, authSubModify)
    }

    companion object {
        val modules = module {
            factory { ModifyAuthUseCase(get()) }
        }
    }
}

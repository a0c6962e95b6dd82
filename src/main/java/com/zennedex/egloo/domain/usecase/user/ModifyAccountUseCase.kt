/*
 * Forwards edited account details to the repository's putAccount and returns its Completable
 * without adding any work of its own.
 */
package com.zennedex.egloo.domain.usecase.user

import com.zennedex.egloo.core.model.AccpRequest
import com.zennedex.egloo.domain.repository.AccpRepository
import io.reactivex.Completable
import org.koin.dsl.module

class ModifyAccountUseCase(private val accp: AccpRepository) {
    operator fun invoke(accountInfo: AccpRequest.AccountInfo): Completable =
        accp.putAccount(accountInfo)

    companion object {
        val modules = module {
            // Koin builds a new instance for each injection, and get() supplies the repository.
            factory { ModifyAccountUseCase(get()) }
        }
    }
}

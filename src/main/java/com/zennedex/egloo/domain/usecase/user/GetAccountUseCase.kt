/*
 * Fetches account info from the account repository with no arguments and returns that Single as
 * is.
 */
package com.zennedex.egloo.domain.usecase.user

import com.zennedex.egloo.core.model.AccpResponse
import com.zennedex.egloo.domain.repository.AccpRepository
import io.reactivex.Single
import org.koin.dsl.module

class GetAccountUseCase(private val accp: AccpRepository) {
    operator fun invoke(): Single<AccpResponse.AccountInfo>{
        return accp.getAccount()
    }
    companion object{
        val modules = module {
            // Because this is a factory, each injection gets its own instance, with get()
            // resolving the repository.
            factory {
                GetAccountUseCase( get() )
            }
        }
    }

}

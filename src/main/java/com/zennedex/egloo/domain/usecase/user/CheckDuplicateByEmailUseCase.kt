/*
 * Hands an email to the account repository's check and returns its Completable directly.
 */
package com.zennedex.egloo.domain.usecase.user

import com.zennedex.egloo.domain.repository.AccpRepository
import io.reactivex.Completable
import org.koin.dsl.module

class CheckDuplicateByEmailUseCase(private val accp: AccpRepository) {
    operator fun invoke(email: String): Completable {
        return accp.postAccountCheckEmail(email)
    }
    companion object{
        val modules = module{
            // Because this is a factory, each injection gets a new instance, with get() resolving
            // the repository.
            factory {
                CheckDuplicateByEmailUseCase( get() )
            }
        }
    }
}

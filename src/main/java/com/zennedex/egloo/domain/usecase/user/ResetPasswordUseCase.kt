/*
 * Passes an email address straight to the repository's resetPassword and returns that Completable
 * as is.
 */
package com.zennedex.egloo.domain.usecase.user

import com.zennedex.egloo.domain.repository.AccpRepository
import io.reactivex.Completable
import org.koin.dsl.module

class ResetPasswordUseCase(private val accp: AccpRepository) {
    operator fun invoke(email: String): Completable =
        accp.resetPassword(email)

    companion object {
        val modules = module {
            // As a Koin factory, each lookup gets a fresh instance.
            factory { ResetPasswordUseCase(get()) }
        }
    }
}

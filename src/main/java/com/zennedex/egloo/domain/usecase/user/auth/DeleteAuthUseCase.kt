/*
 * Deletes an auth entry by its subId through the repository and returns the repository's
 * Completable as is.
 */
package com.zennedex.egloo.domain.usecase.user.auth

import com.zennedex.egloo.domain.repository.AccpRepository
import io.reactivex.Completable
import org.koin.dsl.module

class DeleteAuthUseCase(
    private val accp: AccpRepository
) {

    /**
     * The subId is not checked here and goes to the repository exactly as given.
     */
    operator fun invoke(subId: String): Completable =
        accp.deleteAuth(subId)
    companion object {
        val modules = module {
            factory { DeleteAuthUseCase(get()) }
        }
    }

}

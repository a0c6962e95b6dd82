/*
 * Fetches IR categories for a third party from the repository and registers the use case in Koin
 * as a callable factory.
 */
package com.zennedex.egloo.domain.usecase.remote

import com.zennedex.egloo.core.model.SvcpResponse
import com.zennedex.egloo.domain.repository.SvcpRepository
import io.reactivex.Single
import org.koin.dsl.module

class GetRemoteCategoryUseCase(private val svcp: SvcpRepository) {
    operator fun invoke(thirdParty: String): Single<List<SvcpResponse.IrName>> {
        // A failed lookup emits an empty list rather than an error, so callers can't tell a
        // failure from no categories.
        return svcp.getIrCategory(thirdParty)
            .onErrorReturn { listOf() }
    }

    companion object {
        val modules = module {
            // Koin's factory builds a new instance for each injection, with the repository
            // resolved by get().
            factory { GetRemoteCategoryUseCase(get()) }
        }
    }
}

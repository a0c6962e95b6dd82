/*
 * Fetches IR brands for a third party and category, and turns any repository error into an empty
 * list, so callers never get an error signal.
 */
package com.zennedex.egloo.domain.usecase.remote

import com.zennedex.egloo.domain.repository.SvcpRepository
import org.koin.dsl.module

class GetRemoteBrandUseCase (
    private val svcp: SvcpRepository
){
    operator fun invoke(thirdParty: String, categoryId:Int) = svcp.getIrBrand(thirdParty, categoryId)
            .onErrorReturn { listOf() }

    companion object {
        val modules = module {
            factory { GetRemoteBrandUseCase(get()) }
        }
    }
}

/*
 * Fetches IR brands for one third party and category from the repository.
 */
package com.zennedex.egloo.domain.usecase.remote

import com.zennedex.egloo.domain.repository.SvcpRepository
import org.koin.dsl.module

class GetIrInfoUseCase(
    private val svcp: SvcpRepository
) {
    operator fun invoke(thirdParty: String, categoryId: Int) =
        svcp.getIrBrand(thirdParty, categoryId)
            .onErrorReturn {
                listOf()
            }

    companion object {
        val modules = module {
            factory { GetIrInfoUseCase(get()) }
        }
    }
}

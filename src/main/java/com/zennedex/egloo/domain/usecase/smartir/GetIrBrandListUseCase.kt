/*
 * Fetches the IR brands of one category from SvcpRepository, registered in Koin as a factory.
 */
package com.zennedex.egloo.domain.usecase.smartir

import com.zennedex.egloo.core.model.SvcpResponse
import com.zennedex.egloo.domain.repository.SvcpRepository
import io.reactivex.Single
import org.koin.core.module.Module
import org.koin.dsl.module

class GetIrBrandListUseCase(
    private val svcp: SvcpRepository
) {
    operator fun invoke(categoryId:Int): Single<List<SvcpResponse.IrName>> {
        // Errors reach the subscriber, unlike the category list, which falls back to empty.
        return svcp.getIrBrand(null, categoryId)
    }

    companion object {
        val modules: Module = module {
            factory { GetIrBrandListUseCase(get()) }
        }
    }
}

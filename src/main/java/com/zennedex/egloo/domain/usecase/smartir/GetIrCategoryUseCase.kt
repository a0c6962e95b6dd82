/*
 * Fetches the IR category list from SvcpRepository, registered in Koin as a factory so each
 * injection gets a new instance.
 */
package com.zennedex.egloo.domain.usecase.smartir

import com.zennedex.egloo.core.model.SvcpResponse
import com.zennedex.egloo.domain.repository.SvcpRepository
import io.reactivex.Single
import org.koin.core.module.Module
import org.koin.dsl.module

class GetIrCategoryUseCase(
    private val svcp: SvcpRepository
) {
    operator fun invoke(): Single<List<SvcpResponse.IrName>> {
        // Any failure is swallowed and emitted as an empty list.
        return svcp.getIrCategory(null).onErrorReturn { emptyList() }
    }

    companion object {
        val modules: Module = module {
            factory { GetIrCategoryUseCase(get()) }
        }
    }
}

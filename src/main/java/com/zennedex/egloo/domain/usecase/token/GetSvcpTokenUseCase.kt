/*
 * Returns the svcp token straight from the repository, or null; the preferences copy is not read.
 * Koin creates a new instance per injection.
 */
package com.zennedex.egloo.domain.usecase.token

import com.zennedex.egloo.core.model.Token
import com.zennedex.egloo.domain.repository.SvcpRepository
import org.koin.dsl.module

class GetSvcpTokenUseCase(
    private val svcp: SvcpRepository
) {
    operator fun invoke(): Token? {
        return svcp.getToken()
    }

    companion object {
        val modules = module {
            factory { GetSvcpTokenUseCase(get()) }
        }
    }
}

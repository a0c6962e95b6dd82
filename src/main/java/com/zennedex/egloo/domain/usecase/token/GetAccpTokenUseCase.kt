/*
 * Returns the accp token straight from the repository, or null if none is held; the preferences
 * copy is not read here.
 */
package com.zennedex.egloo.domain.usecase.token

import com.zennedex.egloo.core.model.Token
import com.zennedex.egloo.domain.repository.AccpRepository
import org.koin.dsl.module

class GetAccpTokenUseCase(
    private val accp: AccpRepository
) {
    operator fun invoke(): Token? {
        return accp.getToken()
    }

    companion object {
        val modules = module {
            factory { GetAccpTokenUseCase(get()) }
        }
    }
}

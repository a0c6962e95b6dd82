/*
 * Puts one token into both the SvcpRepository and PreferencesRepository, and a Koin module
 * registers the class as a factory.
 */
package com.zennedex.egloo.domain.usecase.token

import com.zennedex.egloo.core.model.Token
import com.zennedex.egloo.domain.repository.PreferencesRepository
import com.zennedex.egloo.domain.repository.SvcpRepository
import org.koin.dsl.module

class SetSvcpTokenUseCase(
    private val svcp: SvcpRepository,
    private val pref: PreferencesRepository
) {

    operator fun invoke(token: Token) {
        svcp.setToken(token)
        pref.svcpToken = token
    }

    companion object {
        val modules = module {
            // factory builds a new instance on each injection; the two get() calls resolve the
            // repositories by their types.
            factory { SetSvcpTokenUseCase(get(), get()) }
        }
    }
}

/*
 * Stores an accp token in two places, first the repository and then the preference field;
 * ClearTokenUseCase nulls both, while GetAccpTokenUseCase reads only the repository.
 */
package com.zennedex.egloo.domain.usecase.token

import com.zennedex.egloo.core.model.Token
import com.zennedex.egloo.domain.repository.AccpRepository
import com.zennedex.egloo.domain.repository.PreferencesRepository
import org.koin.dsl.module

class SetAccpTokenUseCase(
    private val accp: AccpRepository,
    private val pref: PreferencesRepository
) {
    operator fun invoke(token: Token) {
        accp.setToken(token)
        pref.accpToken = token
    }

    companion object {
        val modules = module {
            factory { SetAccpTokenUseCase(get(), get()) }
        }
    }
}

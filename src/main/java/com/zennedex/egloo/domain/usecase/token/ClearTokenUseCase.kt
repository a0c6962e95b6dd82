/*
 * Clears the accp and svcp tokens in both places they live: the preference fields are nulled
 * first, then each repository is told to drop its own copy.
 */
package com.zennedex.egloo.domain.usecase.token

import com.zennedex.egloo.domain.repository.AccpRepository
import com.zennedex.egloo.domain.repository.PreferencesRepository
import com.zennedex.egloo.domain.repository.SvcpRepository
import org.koin.dsl.module

class ClearTokenUseCase(
    private val pref: PreferencesRepository,
    private val svcp: SvcpRepository,
    private val accp: AccpRepository
) {
    operator fun invoke() {
        pref.accpToken = null
        pref.svcpToken = null

        accp.clearToken()
        svcp.clearToken()
    }

    companion object {
        val modules = module {
            // Registered as a factory, so Koin builds a fresh instance for each injection.
            factory {
                ClearTokenUseCase(
                    get(), get(), get()
                )
            }
        }
    }
}

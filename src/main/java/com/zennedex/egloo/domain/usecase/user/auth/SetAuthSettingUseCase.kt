/*
 * Passes an auth setting request straight to the repository and returns its Completable as is,
 * adding no scheduling or error handling.
 */
package com.zennedex.egloo.domain.usecase.user.auth

import com.zennedex.egloo.core.model.AccpRequest
import com.zennedex.egloo.domain.repository.AccpRepository
import io.reactivex.Completable
import org.koin.dsl.module

class SetAuthSettingUseCase(private val accp: AccpRepository) {
    operator fun invoke(authSetting: AccpRequest.AuthSetting): Completable = accp.setAuthSetting(authSetting)

    companion object {
        val modules = module {
            // factory builds a new use case on each injection, and get() resolves the
            // AccpRepository binding.
            factory { SetAuthSettingUseCase(get()) }
        }
    }
}

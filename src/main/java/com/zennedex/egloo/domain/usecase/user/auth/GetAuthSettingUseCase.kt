/*
 * Passes the repository's auth setting Single straight through, adding no scheduling or mapping.
 */
package com.zennedex.egloo.domain.usecase.user.auth

import com.zennedex.egloo.core.model.AccpResponse
import com.zennedex.egloo.domain.repository.AccpRepository
import io.reactivex.Single
import org.koin.dsl.module

class GetAuthSettingUseCase(private val accp: AccpRepository) {

    operator fun invoke(): Single<AccpResponse.AuthSetting> {
        return accp.getAuthSetting()
    }

    companion object {
        val modules = module {
            // Registered as a factory, so each lookup builds one.
            factory { GetAuthSettingUseCase(get()) }
        }
    }
}

/*
 * Exposes the registration-token status lookup as a callable object that passes the request
 * straight to the AccpRepository and returns the repository's Single unchanged.
 */
package com.zennedex.egloo.domain.usecase.device.reg.token

import com.zennedex.egloo.core.model.AccpRequest
import com.zennedex.egloo.core.model.AccpResponse
import com.zennedex.egloo.domain.repository.AccpRepository
import io.reactivex.Single
import org.koin.core.module.Module
import org.koin.dsl.module

class GetDeviceRegTokenStatusUseCase(private val accp: AccpRepository) {
    operator fun invoke(regToken: AccpRequest.RegTokenStatus): Single<AccpResponse.RegTokenStatus> =
        accp.getRegTokenStatus(regToken)

    companion object {
        val modules: Module = module {
            // The Koin factory creates a new instance on each injection and resolves the
            // repository through get().
            factory { GetDeviceRegTokenStatusUseCase(accp = get()) }
        }
    }
}

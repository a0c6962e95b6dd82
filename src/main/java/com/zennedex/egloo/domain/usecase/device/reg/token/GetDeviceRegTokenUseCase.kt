/*
 * Wraps the repository's request for a new registration token in a callable object, registered
 * with Koin as a factory so each injection gets its own instance.
 */
package com.zennedex.egloo.domain.usecase.device.reg.token

import com.zennedex.egloo.core.model.AccpResponse
import com.zennedex.egloo.domain.repository.AccpRepository
import io.reactivex.Single
import org.koin.core.module.Module
import org.koin.dsl.module

class GetDeviceRegTokenUseCase(private val accp: AccpRepository) {
    /**
     * Callers that omit the flag request a token with isDoorbell set to false.
     */
    operator fun invoke(isDoorbell: Boolean = false): Single<AccpResponse.NewRegToken> =
        accp.getRegToken(isDoorbell)

    companion object {
        val modules: Module = module {
            factory { GetDeviceRegTokenUseCase(accp = get()) }
        }
    }
}

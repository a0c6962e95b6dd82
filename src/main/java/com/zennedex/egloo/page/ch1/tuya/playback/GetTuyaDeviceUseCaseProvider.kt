package com.zennedex.egloo.page.ch1.tuya.playback

import com.zennedex.egloo.revision.domain.tuya.GetTuyaDeviceUseCase
import org.koin.core.Koin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class GetTuyaDeviceUseCaseProvider(
        private val koin: Koin,
        private val qualifier: Qualifier?,
        private val scope: Scope?,
        private val parameters: (() -> DefinitionParameters)?
) : Function0<GetTuyaDeviceUseCase> {
    /**
     * Looks the use case up on each call; a null scope falls back to the Koin default scope.
     */
    override fun invoke(): GetTuyaDeviceUseCase = (scope ?: koin.rootScope).get(
            GetTuyaDeviceUseCase::class, qualifier, parameters)
}

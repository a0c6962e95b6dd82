package com.zennedex.egloo.page.ch1.tuya.playback

import com.zennedex.egloo.revision.domain.app.ViewerTimeoutUseCase
import org.koin.core.Koin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class ViewerTimeoutUseCaseProvider(
        private val koin: Koin,
        private val qualifier: Qualifier?,
        private val scope: Scope?,
        private val parameters: (() -> DefinitionParameters)?
) : Function0<ViewerTimeoutUseCase> {
    /**
     * Resolves from Koin on every call; when scope is null the Koin default scope is used.
     */
    override fun invoke(): ViewerTimeoutUseCase = (scope ?: koin.rootScope).get(
            ViewerTimeoutUseCase::class, qualifier, parameters)
}

package com.zennedex.egloo.page.ch1.tuya.playback

import com.zennedex.egloo.domain.repository.PreferencesRepository
import org.koin.core.Koin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class PreferencesRepositoryProvider(
        private val koin: Koin,
        private val qualifier: Qualifier?,
        private val scope: Scope?,
        private val parameters: (() -> DefinitionParameters)?
) : Function0<PreferencesRepository> {
    /**
     * Resolves a new lookup on every call; a null scope falls back to the Koin default scope.
     */
    override fun invoke(): PreferencesRepository = (scope ?: koin.rootScope).get(
            PreferencesRepository::class, qualifier, parameters)
}

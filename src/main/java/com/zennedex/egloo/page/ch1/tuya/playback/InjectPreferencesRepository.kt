package com.zennedex.egloo.page.ch1.tuya.playback

import android.content.ComponentCallbacks
import com.zennedex.egloo.domain.repository.PreferencesRepository
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

// Koin 위임 커스텀
private class InjectPreferencesRepository(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val scope: Scope?,
    private val parameters: ParametersDefinition?
) : () -> PreferencesRepository {
    override fun invoke(): PreferencesRepository {
        val koin = callbacks.getKoin()
        // Resolved on each invoke, not at construction. A null scope falls back to the Koin
        // default scope.
        return (scope ?: koin.rootScope).get(PreferencesRepository::class, qualifier, parameters)
    }
}

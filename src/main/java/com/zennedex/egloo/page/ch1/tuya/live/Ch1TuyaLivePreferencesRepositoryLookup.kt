package com.zennedex.egloo.page.ch1.tuya.live

import android.content.ComponentCallbacks
import com.zennedex.egloo.domain.repository.PreferencesRepository
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * Resolves PreferencesRepository from Koin on every invoke, with no caching here. A null scope
 * falls back to Koin's default scope.
 */
class Ch1TuyaLivePreferencesRepositoryLookup(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val scope: Scope?,
    private val parameters: ParametersDefinition?
) : Function0<PreferencesRepository> {
    override fun invoke(): PreferencesRepository {
        val koin = callbacks.getKoin()
        return (scope ?: koin.rootScope).get(
            PreferencesRepository::class,
            qualifier,
            parameters
        )
    }
}

/*
 * Fetches PreferencesRepository from Koin each time invoke runs, so a component can pass around a
 * supplier in place of the repository. Only the lookup inputs are kept.
 */
package com.zennedex.egloo.page.devicesetup

import android.content.ComponentCallbacks
import com.zennedex.egloo.domain.repository.PreferencesRepository
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * Provides access to [PreferencesRepository] instance from an Android component
 */
class PreferencesRepositoryProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val scope: Scope?,
    private val function: (() -> DefinitionParameters)?
) : Function0<PreferencesRepository> {

    override fun invoke(): PreferencesRepository {
        val koin = callbacks.getKoin()
        // A null scope falls back to the root scope of the Koin instance obtained from the
        // component. The qualifier and parameter supplier are forwarded unchanged.
        return (scope ?: koin.rootScope).get(
            clazz = PreferencesRepository::class,
            qualifier = qualifier,
            parameters = function
        )
    }
}

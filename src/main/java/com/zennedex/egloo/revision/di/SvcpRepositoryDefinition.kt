/*
 * Builds the SvcpRepository for Koin by resolving the Svcp client and the PreferencesRepository
 * from the scope and passing both to SvcpRepositoryImpl.
 */
package com.zennedex.egloo.revision.di

import com.zennedex.egloo.domain.repository.PreferencesRepository
import com.zennedex.egloo.domain.repository.SvcpRepository
import com.zennedex.egloo.domain.repository.SvcpRepositoryImpl
import com.zennedex.egloo.libnetwork.svcp.Svcp
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("unused")
object SvcpRepositoryDefinition : Function2<Scope, DefinitionParameters, SvcpRepository> {
    override operator fun invoke(
        scope: Scope,
        parameter: DefinitionParameters
    ): SvcpRepository {
        val svcp = scope.get<Svcp>()
        // Needs a PreferencesRepository definition in Koin besides the Svcp one from svcpModule.
        val preferences = scope.get<PreferencesRepository>()
        return SvcpRepositoryImpl(svcp, preferences)
    }
}

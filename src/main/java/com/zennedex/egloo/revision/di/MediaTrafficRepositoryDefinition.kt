/*
 * Builds a MediaTrafficRepository for Koin by resolving the MediaTrafficDao from the scope and
 * wrapping it in MediaTrafficRepositoryImpl; the definition parameters are not read.
 */
package com.zennedex.egloo.revision.di

import com.zennedex.egloo.domain.database.statistics.dao.MediaTrafficDao
import com.zennedex.egloo.domain.repository.local.statistics.meidatraffic.MediaTrafficRepository
import com.zennedex.egloo.domain.repository.local.statistics.meidatraffic.MediaTrafficRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("unused")
object MediaTrafficRepositoryDefinition :
    Function2<Scope, DefinitionParameters, MediaTrafficRepository> {
    override operator fun invoke(scope: Scope, parameter: DefinitionParameters): MediaTrafficRepository {
        // Resolves through Koin, so the DAO definition must be loaded alongside this one.
        val mediaTrafficDao = scope.get<MediaTrafficDao>()
        return MediaTrafficRepositoryImpl(mediaTrafficDao)
    }
}

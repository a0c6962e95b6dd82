/*
 * Builds the MediaTrafficDao for Koin by fetching the StatisticsDatabase from the calling scope
 * and asking it for its DAO.
 */
package com.zennedex.egloo.revision.di

import com.zennedex.egloo.domain.database.statistics.StatisticsDatabase
import com.zennedex.egloo.domain.database.statistics.dao.MediaTrafficDao
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("unused")
object MediaTrafficDaoDefinition : Function2<Scope, DefinitionParameters, MediaTrafficDao> {
    override operator fun invoke(
        scope: Scope,
        parameter: DefinitionParameters
    ): MediaTrafficDao {
        // Needs a StatisticsDatabase definition registered in Koin.
        val database = scope.get<StatisticsDatabase>()
        return database.mediaTrafficDao()
    }
}

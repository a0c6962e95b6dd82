/*
 * Creates the StatisticsDatabase for Koin by handing the Context resolved from the scope to
 * StatisticsDatabase.create.
 */
package com.zennedex.egloo.revision.di

import android.content.Context
import com.zennedex.egloo.domain.database.statistics.StatisticsDatabase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("unused")
object StatisticsDatabaseDefinition : Function2<Scope, DefinitionParameters, StatisticsDatabase> {
    override operator fun invoke(
        scope: Scope,
        parameter: DefinitionParameters
    ): StatisticsDatabase {
        // Requires a Context to be registered in Koin; no parameters are used.
        val context = scope.get<Context>()
        return StatisticsDatabase.create(context)
    }
}

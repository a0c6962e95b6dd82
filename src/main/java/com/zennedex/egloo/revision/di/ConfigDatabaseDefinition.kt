/*
 * Koin definition that builds the configuration database through its create factory.
 */
package com.zennedex.egloo.revision.di

import com.zennedex.egloo.domain.database.config.ConfigDatabase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val configDatabaseDefinition: Scope.(DefinitionParameters) -> ConfigDatabase = {
    ConfigDatabase.create(get())
}

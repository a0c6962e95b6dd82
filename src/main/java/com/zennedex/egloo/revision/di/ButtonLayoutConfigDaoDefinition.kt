/*
 * Supplies a Koin definition that yields the button layout DAO from the configuration database
 * resolved in the same scope.
 */
package com.zennedex.egloo.revision.di

import com.zennedex.egloo.domain.database.config.ConfigDatabase
import com.zennedex.egloo.domain.database.config.dao.ButtonLayoutConfigDao
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Definition parameters are ignored, and resolution fails unless ConfigDatabase is registered.
 */
internal val buttonLayoutConfigDaoDefinition: Scope.(DefinitionParameters) -> ButtonLayoutConfigDao = {
    get<ConfigDatabase>().buttonLayoutConfigDao()
}

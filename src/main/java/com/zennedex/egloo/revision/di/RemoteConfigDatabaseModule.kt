/*
 * Wires a three-step chain into Koin: a RemoteConfigDatabase created from the container's Context,
 * a RemoteConfigDao taken from that database, and a RemoteConfigRepositoryImpl wrapping that DAO.
 * Each factory resolves the step before it through scope.getKoin().get at lookup time. Requesting
 * the repository therefore pulls the DAO, which pulls the database, which pulls Context. All three
 * are single definitions, so the DAO and repository stay tied to one database instance.
 */
package com.zennedex.egloo.revision.di

import android.content.Context
import com.zennedex.egloo.domain.database.remoteconfig.RemoteConfigDatabase
import com.zennedex.egloo.domain.database.remoteconfig.dao.RemoteConfigDao
import com.zennedex.egloo.domain.repository.local.remoteconfig.RemoteConfigRepository
import com.zennedex.egloo.domain.repository.local.remoteconfig.RemoteConfigRepositoryImpl
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.Options
import org.koin.core.module.Module
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

internal object RemoteConfigDatabaseFactory : Function2<Scope, DefinitionParameters, RemoteConfigDatabase> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): RemoteConfigDatabase {
    // Context must be registered in the container, or this lookup yields null and the check below
    // throws.
    val instance: Any? = scope.getKoin().get(Context::class, null, null)
    if (instance == null) {
      throw IllegalStateException("$scope is not registered - Koin is null")
    }
    // RemoteConfigDatabase.create receives the resolved Context; because of the Single kind it
    // runs at most once, on the first lookup.
    return RemoteConfigDatabase.create(instance as Context)
  }
}

internal object RemoteConfigDaoFactory : Function2<Scope, DefinitionParameters, RemoteConfigDao> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): RemoteConfigDao {
    // This lookup goes through the database's own definition, so the DAO always comes from the
    // cached database and never from a second one.
    val instance: Any? = scope.getKoin().get(RemoteConfigDatabase::class, null, null)
    if (instance == null) {
      throw IllegalStateException("$scope is not registered - Koin is null")
    }
    // The DAO is taken from the database instance, and Single then caches it so later lookups skip
    // this call.
    return (instance as RemoteConfigDatabase).remoteConfigDao()
  }
}

internal object RemoteConfigRepositoryFactory : Function2<Scope, DefinitionParameters, RemoteConfigRepository> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): RemoteConfigRepository {
    // Resolving the DAO here first triggers the database and Context lookups above if they have
    // not run yet.
    val instance: Any? = scope.getKoin().get(RemoteConfigDao::class, null, null)
    if (instance == null) {
      throw IllegalStateException("$scope is not registered - Koin is null")
    }
    val dao = instance as RemoteConfigDao
    return RemoteConfigRepositoryImpl(dao)
  }
}

/**
 * Declaration order inside this module does not limit resolution, since the factories only look up
 * their dependencies when they are first invoked.
 */
internal object RemoteConfigDatabaseModule : Function1<Module, Unit> {
  override fun invoke(module: Module) {
    val remoteConfigDatabaseFactory: Function2<Scope, DefinitionParameters,
        RemoteConfigDatabase> = RemoteConfigDatabaseFactory
    val rootDefinition: BeanDefinition<RemoteConfigDatabase> =
        BeanDefinition<RemoteConfigDatabase>(((null as Qualifier?)), primaryType = RemoteConfigDatabase::class)
    rootDefinition.definition = remoteConfigDatabaseFactory
    // With the Single kind, one database instance is shared by the DAO and by every other
    // consumer.
    rootDefinition.kind = Kind.Single
    module.declareDefinition<RemoteConfigDatabase>(rootDefinition, Options(false, false))
    val remoteConfigDaoFactory: Function2<Scope, DefinitionParameters, RemoteConfigDao> =
        RemoteConfigDaoFactory
    val rootDefinition_1: BeanDefinition<RemoteConfigDao> =
        BeanDefinition<RemoteConfigDao>(((null as Qualifier?)), primaryType = RemoteConfigDao::class)
    rootDefinition_1.definition = remoteConfigDaoFactory
    rootDefinition_1.kind = Kind.Single
    module.declareDefinition<RemoteConfigDao>(rootDefinition_1, Options(false, false))
    val remoteConfigRepositoryFactory: Function2<Scope, DefinitionParameters,
        RemoteConfigRepository> = RemoteConfigRepositoryFactory
    val rootDefinition_2: BeanDefinition<RemoteConfigRepository> =
        BeanDefinition<RemoteConfigRepository>(((null as Qualifier?)),
        primaryType = RemoteConfigRepository::class)
    rootDefinition_2.definition = remoteConfigRepositoryFactory
    // With the Single kind, the repository keeps the first DAO it received for as long as the
    // container lives.
    rootDefinition_2.kind = Kind.Single
    module.declareDefinition<RemoteConfigRepository>(rootDefinition_2, Options(false, false))
  }
}

/*
 * Builds the PreferencesRepository from a Context looked up in the Koin container and registers it
 * as a single definition. The factory resolves its dependency at lookup time, so Context must
 * already be declared when the repository is first requested. Once created, the repository is
 * reused for every injection.
 */
package com.zennedex.egloo.revision.di

import android.content.Context
import com.zennedex.egloo.domain.repository.PreferencesRepository
import com.zennedex.egloo.domain.repository.PreferencesRepositoryImpl
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.Options
import org.koin.core.module.Module
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

internal object PreferencesRepositoryFactory : Function2<Scope, DefinitionParameters, PreferencesRepository> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): PreferencesRepository {
    // Resolve the Context from the Koin container of this scope
    val instance: Any? = scope.getKoin().get(Context::class, null, null)
    // A null result is turned into an IllegalStateException carrying the scope's text, so creation
    // fails at this point instead of inside the repository.
    if (instance == null) {
      throw IllegalStateException("$scope is not registered - Koin is null")
    }
    // The cast is needed because the untyped get returns Any?, which is already known to be
    // non-null here.
    val context = instance as Context
    return PreferencesRepositoryImpl(context)
  }
}

internal object PreferencesRepositoryModule : Function1<Module, Unit> {
  override fun invoke(module: Module) {
    val preferencesRepositoryFactory: Function2<Scope, DefinitionParameters, PreferencesRepository> =
        PreferencesRepositoryFactory
    val rootDefinition: BeanDefinition<PreferencesRepository> =
        BeanDefinition<PreferencesRepository>(((null as Qualifier?)),
        primaryType = PreferencesRepository::class)
    rootDefinition.definition = preferencesRepositoryFactory
    // The Single kind means the repository and the Context it holds are created once and shared.
    rootDefinition.kind = Kind.Single
    module.declareDefinition<PreferencesRepository>(rootDefinition, Options(false, false))
  }
}

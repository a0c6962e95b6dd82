/*
 * Supplies the PermissionProvider to Koin: a factory object builds PermissionProviderImpl from the
 * scope's Android context, and the module registers that factory as a single definition. Callers
 * that resolve PermissionProvider all share the first instance built.
 */
package com.zennedex.egloo.revision.di

import com.zennedex.egloo.domain.provider.PermissionProvider
import com.zennedex.egloo.domain.provider.PermissionProviderImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.Options
import org.koin.core.module.Module
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

internal object PermissionProviderFactory : Function2<Scope, DefinitionParameters, PermissionProvider> {
  /**
   * androidContext() reads the Context registered with Koin, so this fails if Koin was started
   * without one.
   */
  override fun invoke(scope: Scope, parameters: DefinitionParameters): PermissionProvider =
      PermissionProviderImpl(scope.androidContext())
}

internal object PermissionModule : Function1<Module, Unit> {
  override fun invoke(module: Module) {
    val permissionProviderFactory: Function2<Scope, DefinitionParameters, PermissionProvider> =
        PermissionProviderFactory
    val rootDefinition: BeanDefinition<PermissionProvider> =
        BeanDefinition<PermissionProvider>(((null as Qualifier?)), primaryType = PermissionProvider::class)
    rootDefinition.definition = permissionProviderFactory
    // The Single kind creates the provider once on first lookup and returns that same instance
    // afterwards.
    rootDefinition.kind = Kind.Single
    module.declareDefinition<PermissionProvider>(rootDefinition, Options(false, false))
  }
}

/*
 * Exposes the app's default SharedPreferences through Koin: the factory asks PreferenceManager for
 * it using the scope's Android context, and the module declares it as a single definition. Every
 * injection then receives the same preferences object.
 */
package com.zennedex.egloo.revision.di

import android.content.SharedPreferences
import android.preference.PreferenceManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.Options
import org.koin.core.module.Module
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

internal object SharedPreferencesFactory : Function2<Scope, DefinitionParameters, SharedPreferences> {
  /**
   * The default preferences file is chosen by PreferenceManager from the given context, so all
   * users of this binding read and write one shared file.
   */
  override fun invoke(scope: Scope, parameters: DefinitionParameters): SharedPreferences =
      PreferenceManager.getDefaultSharedPreferences(scope.androidContext())
}

internal object PreferencesModule : Function1<Module, Unit> {
  override fun invoke(module: Module) {
    val sharedPreferencesFactory: Function2<Scope, DefinitionParameters, SharedPreferences> =
        SharedPreferencesFactory
    val rootDefinition: BeanDefinition<SharedPreferences> =
        BeanDefinition<SharedPreferences>(((null as Qualifier?)), primaryType = SharedPreferences::class)
    rootDefinition.definition = sharedPreferencesFactory
    // Single caches the first SharedPreferences returned, so the factory runs at most once per
    // Koin container.
    rootDefinition.kind = Kind.Single
    module.declareDefinition<SharedPreferences>(rootDefinition, Options(false, false))
  }
}

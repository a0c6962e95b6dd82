/*
 * Builds a ResourceProviderImpl from the Android context held by the Koin scope. This object
 * declares no definition itself, so it must be registered in a module before it can be resolved.
 */
package com.zennedex.egloo.revision.di

import com.zennedex.egloo.domain.provider.ResourceProvider
import com.zennedex.egloo.domain.provider.ResourceProviderImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ResourceProviderFactory : Function2<Scope, DefinitionParameters, ResourceProvider> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): ResourceProvider =
      ResourceProviderImpl(scope.androidContext())
}

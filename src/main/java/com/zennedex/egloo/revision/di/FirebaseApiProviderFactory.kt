/*
 * Koin factory for FirebaseApiProvider that builds FirebaseApiProviderImpl with no arguments and
 * ignores both the scope and any definition parameters.
 */
package com.zennedex.egloo.revision.di

import com.zennedex.egloo.domain.provider.FirebaseApiProvider
import com.zennedex.egloo.domain.provider.FirebaseApiProviderImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object FirebaseApiProviderFactory : Function2<Scope, DefinitionParameters, FirebaseApiProvider> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): FirebaseApiProvider =
      FirebaseApiProviderImpl()
}

/*
 * Koin factory that creates GoogleApiProviderImpl from the scope's Android context.
 */
package com.zennedex.egloo.revision.di

import com.zennedex.egloo.domain.provider.GoogleApiProvider
import com.zennedex.egloo.domain.provider.GoogleApiProviderImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GoogleApiProviderFactory : Function2<Scope, DefinitionParameters, GoogleApiProvider> {
  /**
   * androidContext() only resolves if Koin was started with an Android context. Definition
   * parameters are not used here.
   */
  override fun invoke(scope: Scope, parameters: DefinitionParameters): GoogleApiProvider =
      GoogleApiProviderImpl(scope.androidContext())
}

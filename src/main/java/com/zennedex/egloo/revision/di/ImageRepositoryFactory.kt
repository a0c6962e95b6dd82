/*
 * Koin factory that builds ImageRepositoryImpl from a Context looked up by type.
 */
package com.zennedex.egloo.revision.di

import android.content.Context
import com.zennedex.egloo.domain.repository.ImageRepository
import com.zennedex.egloo.domain.repository.ImageRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ImageRepositoryFactory : Function2<Scope, DefinitionParameters, ImageRepository> {
  /**
   * The factories that call androidContext() do not work this way: this one asks the scope for a
   * plain Context binding and ignores the parameters.
   */
  override fun invoke(scope: Scope, parameters: DefinitionParameters): ImageRepository =
      ImageRepositoryImpl(scope.get<Context>())
}

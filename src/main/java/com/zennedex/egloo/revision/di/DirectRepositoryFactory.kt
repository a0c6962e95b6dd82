/*
 * Builds the DirectRepository around the Direct resolved from Koin, so a Direct definition such as
 * directModule must be loaded too.
 */
package com.zennedex.egloo.revision.di

import com.zennedex.egloo.domain.repository.DirectRepository
import com.zennedex.egloo.domain.repository.DirectRepositoryImpl
import com.zennedex.egloo.libnetwork.direct.Direct
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object DirectRepositoryFactory : Function2<Scope, DefinitionParameters, DirectRepository> {
  /**
   * If no Direct definition is reachable from this scope, resolution fails when the repository is
   * created.
   */
  override fun invoke(scope: Scope, parameters: DefinitionParameters): DirectRepository = DirectRepositoryImpl(
      scope.get<Direct>()
  )
}

/*
 * Koin factory for PlanInfoListAdapter that takes its ResourceProvider from the requesting scope
 * and ignores definition parameters.
 */
package com.zennedex.egloo.revision.di

import com.zennedex.egloo.domain.provider.ResourceProvider
import com.zennedex.egloo.revision.adpater.PlanInfoListAdapter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PlanInfoListAdapterFactory : Function2<Scope, DefinitionParameters, PlanInfoListAdapter> {
  /**
   * A ResourceProvider definition must be loaded, or this lookup fails.
   */
  override fun invoke(scope: Scope, parameters: DefinitionParameters): PlanInfoListAdapter = PlanInfoListAdapter(
      scope.get<ResourceProvider>()
  )
}

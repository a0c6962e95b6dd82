/*
 * Koin factory for Direct that returns a new DirectImpl and needs nothing from the scope or the
 * definition parameters.
 */
package com.zennedex.egloo.revision.di

import com.zennedex.egloo.libnetwork.direct.Direct
import com.zennedex.egloo.libnetwork.direct.DirectImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object DirectFactory : Function2<Scope, DefinitionParameters, Direct> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): Direct =
      DirectImpl()
}

/*
 * Creates the Svcp client for Koin as a new SvcpImpl with no arguments; neither the scope nor the
 * parameters are used.
 */
package com.zennedex.egloo.revision.di

import com.zennedex.egloo.libnetwork.svcp.Svcp
import com.zennedex.egloo.libnetwork.svcp.SvcpImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("unused")
object SvcpDefinition : Function2<Scope, DefinitionParameters, Svcp> {
    override operator fun invoke(
        scope: Scope,
        parameter: DefinitionParameters,
    ): Svcp = SvcpImpl()
}

/*
 * Creates the TuyaCloud client for Koin as a new TuyaCloudImpl; the scope and parameters are not
 * used, so it depends on no other definition.
 */
package com.zennedex.egloo.revision.di

import com.zennedex.egloo.libnetwork.tuyacloud.TuyaCloud
import com.zennedex.egloo.libnetwork.tuyacloud.TuyaCloudImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("unused")
object TuyaCloudDefinition : Function2<Scope, DefinitionParameters, TuyaCloud> {
    override operator fun invoke(
        scope: Scope,
        parameter: DefinitionParameters
    ): TuyaCloud = TuyaCloudImpl()
}

/*
 * Resolves a DeviceInfoProvider from Koin each time it is invoked; as a Function0 it can back a
 * lazy property on an Android component.
 */
package com.zennedex.egloo.page.ch1

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class InjectDeviceInfoProvider constructor(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val scope: Scope?, private val parameters: ParametersDefinition?) :
        kotlin.jvm.functions.Function0<com.zennedex.egloo.domain.provider.DeviceInfoProvider> {
    override fun invoke(): com.zennedex.egloo.domain.provider.DeviceInfoProvider {
        val koin = callbacks.getKoin()
        val qual = qualifier
        // A null scope falls back to Koin's root scope; the qualifier and parameters are passed on
        // unchanged, null included.
        val scp = scope ?: koin.rootScope
        val param = parameters
        return scp.get(com.zennedex.egloo.domain.provider.DeviceInfoProvider::class, qual, param)
    }
}

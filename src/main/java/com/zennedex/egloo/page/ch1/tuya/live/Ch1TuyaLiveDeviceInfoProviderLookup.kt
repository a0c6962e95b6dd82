package com.zennedex.egloo.page.ch1.tuya.live

import android.content.ComponentCallbacks
import com.zennedex.egloo.domain.provider.DeviceInfoProvider
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * Resolves DeviceInfoProvider from Koin on every invoke, with no caching here. A null scope falls
 * back to Koin's default scope.
 */
class Ch1TuyaLiveDeviceInfoProviderLookup(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val scope: Scope?,
    private val parameters: ParametersDefinition?
) : Function0<DeviceInfoProvider> {
    override fun invoke(): DeviceInfoProvider {
        val koin = callbacks.getKoin()
        return (scope ?: koin.rootScope).get(
            DeviceInfoProvider::class,
            qualifier,
            parameters
        )
    }
}

/*
 * Resolves GetDeviceWifiSensitivityUseCase from Koin on demand through invoke, letting an Android
 * component hand out a supplier instead of the instance. The provider keeps only its four inputs
 * and resolves again on every call.
 */
package com.zennedex.egloo.page.devicesetup

import android.content.ComponentCallbacks
import com.zennedex.egloo.revision.domain.device.GetDeviceWifiSensitivityUseCase
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * Provides access to [GetDeviceWifiSensitivityUseCase] instance from an Android component
 */
class GetDeviceWifiSensitivityUseCaseProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val scope: Scope?,
    private val function: (() -> DefinitionParameters)?
) : Function0<GetDeviceWifiSensitivityUseCase> {

    override fun invoke(): GetDeviceWifiSensitivityUseCase {
        val koin = callbacks.getKoin()
        // Without an explicit scope, the root scope of the component's Koin instance serves the
        // request. A null parameter supplier passes no definition parameters, and a null qualifier
        // asks for the unnamed definition.
        return (scope ?: koin.rootScope).get(
            clazz = GetDeviceWifiSensitivityUseCase::class,
            qualifier = qualifier,
            parameters = function
        )
    }
}

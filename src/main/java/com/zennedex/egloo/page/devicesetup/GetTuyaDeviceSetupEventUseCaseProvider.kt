/*
 * Packages a Koin lookup of GetTuyaDeviceSetupEventUseCase as a no-argument function, so the
 * instance is fetched only when invoke runs. Nothing is remembered between calls; each one
 * resolves again through the chosen scope.
 */
package com.zennedex.egloo.page.devicesetup

import android.content.ComponentCallbacks
import com.zennedex.egloo.revision.domain.tuya.GetTuyaDeviceSetupEventUseCase
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * Provides access to [GetTuyaDeviceSetupEventUseCase] instance from an Android component
 */
class GetTuyaDeviceSetupEventUseCaseProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val scope: Scope?,
    private val function: (() -> DefinitionParameters)?
) : Function0<GetTuyaDeviceSetupEventUseCase> {

    override fun invoke(): GetTuyaDeviceSetupEventUseCase {
        val koin = callbacks.getKoin()
        // Uses the supplied scope if there is one, else the root scope of the Koin instance
        // reached via the component. The qualifier and parameter supplier are forwarded without
        // change, and either may be null.
        return (scope ?: koin.rootScope).get(
            clazz = GetTuyaDeviceSetupEventUseCase::class,
            qualifier = qualifier,
            parameters = function
        )
    }
}

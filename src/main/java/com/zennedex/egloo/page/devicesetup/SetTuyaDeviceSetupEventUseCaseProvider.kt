/*
 * Defers the Koin lookup of SetTuyaDeviceSetupEventUseCase to invoke, so holding this provider
 * does not by itself resolve anything. Each invocation repeats the lookup, because no result is
 * stored.
 */
package com.zennedex.egloo.page.devicesetup

import android.content.ComponentCallbacks
import com.zennedex.egloo.revision.domain.tuya.SetTuyaDeviceSetupEventUseCase
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * Provides access to [SetTuyaDeviceSetupEventUseCase] instance from an Android component
 */
class SetTuyaDeviceSetupEventUseCaseProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val scope: Scope?,
    private val function: (() -> DefinitionParameters)?
) : Function0<SetTuyaDeviceSetupEventUseCase> {

    override fun invoke(): SetTuyaDeviceSetupEventUseCase {
        val koin = callbacks.getKoin()
        // When scope is null, the request goes to the root scope of the Koin instance tied to the
        // component. A null qualifier or parameter supplier is passed on as null.
        return (scope ?: koin.rootScope).get(
            clazz = SetTuyaDeviceSetupEventUseCase::class,
            qualifier = qualifier,
            parameters = function
        )
    }
}

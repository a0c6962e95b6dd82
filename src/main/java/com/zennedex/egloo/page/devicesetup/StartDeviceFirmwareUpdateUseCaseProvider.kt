/*
 * Wraps the Koin lookup of StartDeviceFirmwareUpdateUseCase in a no-argument function, delaying
 * resolution until invoke runs. The provider stores only its lookup inputs and never the resolved
 * instance, so each call resolves again.
 */
package com.zennedex.egloo.page.devicesetup

import android.content.ComponentCallbacks
import com.zennedex.egloo.revision.domain.device.StartDeviceFirmwareUpdateUseCase
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * Provides access to [StartDeviceFirmwareUpdateUseCase] instance from an Android component
 */
class StartDeviceFirmwareUpdateUseCaseProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val scope: Scope?,
    private val function: (() -> DefinitionParameters)?
) : Function0<StartDeviceFirmwareUpdateUseCase> {

    override fun invoke(): StartDeviceFirmwareUpdateUseCase {
        val koin = callbacks.getKoin()
        // An explicit scope takes precedence; when it is null, the root scope of the component's
        // Koin instance handles the lookup. The qualifier and parameter supplier are forwarded as
        // given.
        return (scope ?: koin.rootScope).get(
            clazz = StartDeviceFirmwareUpdateUseCase::class,
            qualifier = qualifier,
            parameters = function
        )
    }
}

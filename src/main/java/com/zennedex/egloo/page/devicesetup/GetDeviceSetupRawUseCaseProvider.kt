/*
 * Exposes GetDeviceSetupRawUseCase as a lazily resolved value: invoke fetches it from Koin with
 * the stored qualifier, scope and parameters. No instance is held between calls.
 */
package com.zennedex.egloo.page.devicesetup

import android.content.ComponentCallbacks
import com.zennedex.egloo.revision.domain.device.GetDeviceSetupRawUseCase
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * Provides access to [GetDeviceSetupRawUseCase] instance from an Android component
 */
class GetDeviceSetupRawUseCaseProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val scope: Scope?,
    private val function: (() -> DefinitionParameters)?
) : Function0<GetDeviceSetupRawUseCase> {

    override fun invoke(): GetDeviceSetupRawUseCase {
        val koin = callbacks.getKoin()
        // The given scope wins; otherwise the root scope of the Koin instance tied to the
        // component is used. The parameter supplier is forwarded as is.
        return (scope ?: koin.rootScope).get(
            clazz = GetDeviceSetupRawUseCase::class,
            qualifier = qualifier,
            parameters = function
        )
    }
}

/*
 * Supplies GetTuyaDeviceSetupVideoAudioUseCase lazily: construction records only the component,
 * qualifier, scope and parameter supplier, and invoke performs the Koin lookup. Since no instance
 * is cached, repeated calls each resolve through Koin.
 */
package com.zennedex.egloo.page.devicesetup

import android.content.ComponentCallbacks
import com.zennedex.egloo.revision.domain.tuya.GetTuyaDeviceSetupVideoAudioUseCase
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * Provides access to [GetTuyaDeviceSetupVideoAudioUseCase] instance from an Android component
 */
class GetTuyaDeviceSetupVideoAudioUseCaseProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val scope: Scope?,
    private val function: (() -> DefinitionParameters)?
) : Function0<GetTuyaDeviceSetupVideoAudioUseCase> {

    override fun invoke(): GetTuyaDeviceSetupVideoAudioUseCase {
        val koin = callbacks.getKoin()
        // If scope is null, the component's Koin root scope answers the lookup. The optional
        // qualifier picks a named definition, and the optional parameter supplier feeds definition
        // parameters to it.
        return (scope ?: koin.rootScope).get(
            clazz = GetTuyaDeviceSetupVideoAudioUseCase::class,
            qualifier = qualifier,
            parameters = function
        )
    }
}

/*
 * Wraps a Koin lookup of DeleteDeviceUseCase in a no-argument function, so resolution waits until
 * invoke runs. Nothing is cached here, so each call asks Koin again.
 */
package com.zennedex.egloo.page.devicesetup

import android.content.ComponentCallbacks
import com.zennedex.egloo.revision.domain.device.DeleteDeviceUseCase
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * Provides access to [DeleteDeviceUseCase] instance from an Android component
 */
class DeleteDeviceUseCaseProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val scope: Scope?,
    private val function: (() -> DefinitionParameters)?
) : Function0<DeleteDeviceUseCase> {

    override fun invoke(): DeleteDeviceUseCase {
        val koin = callbacks.getKoin()
        // A null scope falls back to the root scope of the component's Koin instance. The
        // qualifier and parameter supplier pass through unchanged.
        return (scope ?: koin.rootScope).get(
            clazz = DeleteDeviceUseCase::class,
            qualifier = qualifier,
            parameters = function
        )
    }
}

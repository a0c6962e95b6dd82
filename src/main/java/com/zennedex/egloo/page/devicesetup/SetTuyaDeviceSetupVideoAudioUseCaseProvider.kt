/*
 * Resolves SetTuyaDeviceSetupVideoAudioUseCase from Koin only when invoked, so the component can
 * hold a supplier rather than an instance. The constructor records the lookup inputs, and every
 * call performs a new lookup with them.
 */
package com.zennedex.egloo.page.devicesetup

import android.content.ComponentCallbacks
import com.zennedex.egloo.revision.domain.tuya.SetTuyaDeviceSetupVideoAudioUseCase
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * Provides access to [SetTuyaDeviceSetupVideoAudioUseCase] instance from an Android component
 */
class SetTuyaDeviceSetupVideoAudioUseCaseProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val scope: Scope?,
    private val function: (() -> DefinitionParameters)?
) : Function0<SetTuyaDeviceSetupVideoAudioUseCase> {

    override fun invoke(): SetTuyaDeviceSetupVideoAudioUseCase {
        val koin = callbacks.getKoin()
        // A missing scope is replaced by the root scope of the Koin instance reached through the
        // component. The qualifier chooses a named definition when set, and the parameter
        // supplier, if any, provides definition parameters.
        return (scope ?: koin.rootScope).get(
            clazz = SetTuyaDeviceSetupVideoAudioUseCase::class,
            qualifier = qualifier,
            parameters = function
        )
    }
}

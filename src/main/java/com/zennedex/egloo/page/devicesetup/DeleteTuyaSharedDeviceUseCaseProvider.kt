/*
 * Turns a Koin lookup of DeleteTuyaSharedDeviceUseCase into a no-argument function that resolves
 * the instance only when invoked. It keeps no result, so every call repeats the lookup.
 */
package com.zennedex.egloo.page.devicesetup

import android.content.ComponentCallbacks
import com.zennedex.egloo.revision.domain.tuya.DeleteTuyaSharedDeviceUseCase
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * Provides access to [DeleteTuyaSharedDeviceUseCase] instance from an Android component
 */
class DeleteTuyaSharedDeviceUseCaseProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val scope: Scope?,
    private val function: (() -> DefinitionParameters)?
) : Function0<DeleteTuyaSharedDeviceUseCase> {

    override fun invoke(): DeleteTuyaSharedDeviceUseCase {
        val koin = callbacks.getKoin()
        // When no scope was given, the lookup uses the root scope of the Koin instance reached
        // through the component. A null parameter supplier means no definition parameters are
        // passed.
        return (scope ?: koin.rootScope).get(
            clazz = DeleteTuyaSharedDeviceUseCase::class,
            qualifier = qualifier,
            parameters = function
        )
    }
}

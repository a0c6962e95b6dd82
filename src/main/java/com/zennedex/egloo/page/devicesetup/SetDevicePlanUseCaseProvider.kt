/*
 * Gives SetDevicePlanUseCase as a no-argument function backed by a Koin lookup that runs at invoke
 * time. The provider holds no instance, so every call resolves anew.
 */
package com.zennedex.egloo.page.devicesetup

import android.content.ComponentCallbacks
import com.zennedex.egloo.domain.usecase.device.plan.SetDevicePlanUseCase
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * Provides access to [SetDevicePlanUseCase] instance from an Android component
 */
class SetDevicePlanUseCaseProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val scope: Scope?,
    private val function: (() -> DefinitionParameters)?
) : Function0<SetDevicePlanUseCase> {

    override fun invoke(): SetDevicePlanUseCase {
        val koin = callbacks.getKoin()
        // The supplied scope is used when present; otherwise the component's Koin root scope is
        // used. The qualifier and parameters pass straight through.
        return (scope ?: koin.rootScope).get(
            clazz = SetDevicePlanUseCase::class,
            qualifier = qualifier,
            parameters = function
        )
    }
}

/*
 * Defers resolving GetDeviceCurrentPlanUseCase from Koin until invoke is called, acting as a plain
 * function. The provider stores only the lookup inputs, never the resolved instance, so each call
 * repeats the lookup.
 */
package com.zennedex.egloo.page.devicesetup

import android.content.ComponentCallbacks
import com.zennedex.egloo.domain.usecase.device.plan.GetDeviceCurrentPlanUseCase
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * Provides access to [GetDeviceCurrentPlanUseCase] instance from an Android component
 */
class GetDeviceCurrentPlanUseCaseProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val scope: Scope?,
    private val function: (() -> DefinitionParameters)?
) : Function0<GetDeviceCurrentPlanUseCase> {

    override fun invoke(): GetDeviceCurrentPlanUseCase {
        val koin = callbacks.getKoin()
        // Falls back to the component's Koin root scope if the scope is null. The qualifier
        // selects among named definitions and may be null.
        return (scope ?: koin.rootScope).get(
            clazz = GetDeviceCurrentPlanUseCase::class,
            qualifier = qualifier,
            parameters = function
        )
    }
}

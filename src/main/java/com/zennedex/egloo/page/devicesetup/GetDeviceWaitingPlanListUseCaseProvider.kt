/*
 * Acts as a function that pulls GetDeviceWaitingPlanListUseCase out of Koin when invoked, not when
 * constructed. Because the result is not stored, each invocation performs a fresh lookup against
 * the chosen scope.
 */
package com.zennedex.egloo.page.devicesetup

import android.content.ComponentCallbacks
import com.zennedex.egloo.domain.usecase.device.plan.GetDeviceWaitingPlanListUseCase
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * Provides access to [GetDeviceWaitingPlanListUseCase] instance from an Android component
 */
class GetDeviceWaitingPlanListUseCaseProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val scope: Scope?,
    private val function: (() -> DefinitionParameters)?
) : Function0<GetDeviceWaitingPlanListUseCase> {

    override fun invoke(): GetDeviceWaitingPlanListUseCase {
        val koin = callbacks.getKoin()
        // A null scope means the lookup goes to the root scope of the Koin instance obtained from
        // the component. The qualifier and parameter supplier, either possibly null, are handed
        // straight to get.
        return (scope ?: koin.rootScope).get(
            clazz = GetDeviceWaitingPlanListUseCase::class,
            qualifier = qualifier,
            parameters = function
        )
    }
}

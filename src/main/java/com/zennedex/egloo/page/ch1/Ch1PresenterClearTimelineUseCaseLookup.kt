package com.zennedex.egloo.page.ch1

import com.zennedex.egloo.revision.domain.device.ClearDeviceTimelineUseCase
import kotlin.jvm.internal.Lambda
import org.koin.core.Koin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

// Resolves ClearDeviceTimelineUseCase through Koin, falling back to the default scope.
class Ch1PresenterClearTimelineUseCaseLookup : Lambda<Any>, Function0<Any> {
    private val koin: Koin
    private val qualifier: Qualifier?
    private val scope: Scope?
    private val parameters: ParametersDefinition?
    
    constructor(
        koin: Koin,
        qualifier: Qualifier?,
        scope: Scope?,
        parameters: ParametersDefinition?,
    ) : super(0) {
        this.koin = koin
        this.qualifier = qualifier
        this.scope = scope
        this.parameters = parameters
    }
    
    /**
     * The lookup happens on every invoke rather than at construction. The qualifier and parameters
     * are passed through unchanged, and a null scope means koin.rootScope.
     */
    override operator fun invoke(): Any = (scope ?: koin.rootScope).get<ClearDeviceTimelineUseCase>(qualifier,
            parameters = parameters)
}

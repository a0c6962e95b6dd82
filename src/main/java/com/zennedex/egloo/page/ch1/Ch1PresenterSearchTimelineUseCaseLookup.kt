/*
 * Wraps a deferred Koin lookup as a zero-argument function. The constructor only stores the
 * container, qualifier, scope and parameters, and nothing is resolved until invoke runs.
 */
package com.zennedex.egloo.page.ch1

import com.zennedex.egloo.revision.domain.device.GetDeviceSearchTimelineUseCase
import kotlin.jvm.internal.Lambda
import org.koin.core.Koin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

// Resolves GetDeviceSearchTimelineUseCase through Koin, falling back to the default scope.
class Ch1PresenterSearchTimelineUseCaseLookup : Lambda<Any>, Function0<Any> {
    /**
     * Kept so that rootScope is read at invoke time whenever no scope was supplied.
     */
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
     * Each call runs a new get on the chosen scope. Whether the same instance comes back depends
     * on the Koin definition, and a missing definition fails here rather than at construction.
     */
    override operator fun invoke(): Any = (scope ?: koin.rootScope).get<GetDeviceSearchTimelineUseCase>(qualifier,
            parameters = parameters)
}

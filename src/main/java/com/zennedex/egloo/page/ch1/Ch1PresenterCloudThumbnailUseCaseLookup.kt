package com.zennedex.egloo.page.ch1

import com.zennedex.egloo.revision.domain.device.cloud.GetDeviceCloudThumbnailUseCase
import kotlin.jvm.internal.Lambda
import org.koin.core.Koin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

// Resolves GetDeviceCloudThumbnailUseCase through Koin, falling back to the default scope.
class Ch1PresenterCloudThumbnailUseCaseLookup : Lambda<Any>, Function0<Any> {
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
     * Each invoke runs a fresh Koin lookup. A null scope is replaced by koin.rootScope at call
     * time, so the default scope current then is the one searched.
     */
    override operator fun invoke(): Any = (scope ?: koin.rootScope).get<GetDeviceCloudThumbnailUseCase>(qualifier,
            parameters = parameters)
}

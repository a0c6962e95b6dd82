package com.zennedex.egloo.page.ch1.tuya.playback

import com.zennedex.egloo.revision.domain.app.BlockPushUseCase
import org.koin.core.Koin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class BlockPushUseCaseProvider(
        private val koin: Koin,
        private val qualifier: Qualifier?,
        private val scope: Scope?,
        private val parameters: (() -> DefinitionParameters)?
) : Function0<BlockPushUseCase> {
    /**
     * Each invocation queries Koin again, using the default scope when no scope is given.
     */
    override fun invoke(): BlockPushUseCase = (scope ?: koin.rootScope).get(
            BlockPushUseCase::class, qualifier, parameters)
}

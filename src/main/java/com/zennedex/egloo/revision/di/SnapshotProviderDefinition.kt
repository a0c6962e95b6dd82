/*
 * Creates the SnapshotProvider for Koin as a SnapshotProviderImpl bound to the Android context.
 */
package com.zennedex.egloo.revision.di

import com.zennedex.egloo.domain.provider.SnapshotProvider
import com.zennedex.egloo.domain.provider.SnapshotProviderImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("unused")
object SnapshotProviderDefinition : Function2<Scope, DefinitionParameters, SnapshotProvider> {
    /**
     * androidContext() only works once the Koin application was started with an Android context;
     * the parameters are ignored.
     */
    override operator fun invoke(
        scope: Scope,
        parameter: DefinitionParameters
    ): SnapshotProvider = SnapshotProviderImpl(scope.androidContext())
}

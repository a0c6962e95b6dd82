/*
 * Registers one shared SnapshotProvider created through SnapshotProviderDefinition.
 */
package com.zennedex.egloo.revision.di

import com.zennedex.egloo.domain.provider.SnapshotProvider
import org.koin.dsl.module

val snapshotModule = module {
    single<SnapshotProvider> { SnapshotProviderDefinition(this, it) }
}

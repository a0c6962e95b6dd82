/*
 * Registers one shared ResourceProvider, built by ResourceProviderFactory from the scope and
 * parameters.
 */
package com.zennedex.egloo.revision.di

import com.zennedex.egloo.domain.provider.ResourceProvider
import org.koin.dsl.module

val resourceModule = module {
    single<ResourceProvider> { ResourceProviderFactory(this, it) }
}

/*
 * Registers GoogleApiProvider as a Koin single that GoogleApiProviderFactory produces once.
 */
package com.zennedex.egloo.revision.di

import com.zennedex.egloo.domain.provider.GoogleApiProvider
import org.koin.core.module.Module
import org.koin.dsl.module

val googleApiModule: Module = module {
  single<GoogleApiProvider>(definition = GoogleApiProviderFactory)
}

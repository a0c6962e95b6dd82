/*
 * Binds FirebaseApiProvider as a single, so every injection point shares one
 * FirebaseApiProviderImpl.
 */
package com.zennedex.egloo.revision.di

import com.zennedex.egloo.domain.provider.FirebaseApiProvider
import org.koin.core.module.Module
import org.koin.dsl.module

val firebaseApiModule: Module = module {
  single<FirebaseApiProvider>(definition = FirebaseApiProviderFactory)
}

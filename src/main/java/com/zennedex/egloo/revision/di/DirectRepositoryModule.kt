/*
 * Registers DirectRepository as a Koin single, created on first request through
 * DirectRepositoryFactory.
 */
package com.zennedex.egloo.revision.di

import com.zennedex.egloo.domain.repository.DirectRepository
import org.koin.core.module.Module
import org.koin.dsl.module

val directRepositoryModule: Module = module {
  single<DirectRepository>(definition = DirectRepositoryFactory)
}

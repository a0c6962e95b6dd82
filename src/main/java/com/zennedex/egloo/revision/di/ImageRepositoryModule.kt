/*
 * Registers ImageRepository as a Koin single, created once through ImageRepositoryFactory.
 */
package com.zennedex.egloo.revision.di

import com.zennedex.egloo.domain.repository.ImageRepository
import org.koin.core.module.Module
import org.koin.dsl.module

val imageRepositoryModule: Module = module {
  single<ImageRepository>(definition = ImageRepositoryFactory)
}

/*
 * Registers one shared SvcpRepository created through SvcpRepositoryDefinition.
 */
package com.zennedex.egloo.revision.di

import com.zennedex.egloo.domain.repository.SvcpRepository
import org.koin.dsl.module

val svcpRepositoryModule = module {
    single<SvcpRepository> { SvcpRepositoryDefinition(this, it) }
}

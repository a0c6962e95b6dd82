/*
 * Registers one shared Svcp instance created through SvcpDefinition.
 */
package com.zennedex.egloo.revision.di

import com.zennedex.egloo.libnetwork.svcp.Svcp
import org.koin.dsl.module

val svcpModule = module {
    single<Svcp> { SvcpDefinition(this, it) }
}

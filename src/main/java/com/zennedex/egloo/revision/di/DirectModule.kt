/*
 * Binds Direct as a Koin single that DirectFactory creates only once.
 */
package com.zennedex.egloo.revision.di

import com.zennedex.egloo.libnetwork.direct.Direct
import org.koin.core.module.Module
import org.koin.dsl.module

val directModule: Module = module {
  single<Direct>(definition = DirectFactory)
}

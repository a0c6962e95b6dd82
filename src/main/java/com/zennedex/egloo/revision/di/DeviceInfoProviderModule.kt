/*
 * Registers DeviceInfoProviderFactory as a single DeviceInfoProvider, so one instance is created
 * and then reused.
 */
package com.zennedex.egloo.revision.di

import com.zennedex.egloo.domain.provider.DeviceInfoProvider
import org.koin.core.module.Module
import org.koin.dsl.module

val deviceInfoModule: Module = module {
  single<DeviceInfoProvider>(definition = DeviceInfoProviderFactory)
}

/*
 * Supplies Koin with a DeviceInfoProviderImpl built from the Android context of the resolving
 * scope.
 */
package com.zennedex.egloo.revision.di

import com.zennedex.egloo.domain.provider.DeviceInfoProvider
import com.zennedex.egloo.domain.provider.DeviceInfoProviderImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object DeviceInfoProviderFactory : Function2<Scope, DefinitionParameters, DeviceInfoProvider> {
  /**
   * androidContext() only works if the Koin application was started with an Android context
   * registered.
   */
  override fun invoke(scope: Scope, parameters: DefinitionParameters): DeviceInfoProvider =
      DeviceInfoProviderImpl(scope.androidContext())
}

/*
 * Builds a DeviceClipP2pFileInfoAdapter for Koin. It takes the adapter's ResourceProvider from the
 * requesting scope and ignores any parameters passed at lookup.
 */
package com.zennedex.egloo.revision.di

import com.zennedex.egloo.domain.provider.ResourceProvider
import com.zennedex.egloo.revision.device.clip.p2p.DeviceClipP2pFileInfoAdapter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object DeviceClipP2pFileInfoAdapterFactory : Function2<Scope, DefinitionParameters,
    DeviceClipP2pFileInfoAdapter> {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): DeviceClipP2pFileInfoAdapter =
      DeviceClipP2pFileInfoAdapter(
          scope.get<ResourceProvider>()
      )
}

/*
 * Registers the two adapter types with a Koin module as factory definitions, so each lookup builds
 * a fresh adapter through its factory function object. Call this object with the module being
 * built; each block wraps a factory in a BeanDefinition, sets its kind, then declares it on the
 * module.
 */
package com.zennedex.egloo.revision.di

import com.zennedex.egloo.revision.adpater.PlanInfoListAdapter
import com.zennedex.egloo.revision.device.clip.p2p.DeviceClipP2pFileInfoAdapter
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.Options
import org.koin.core.module.Module
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

internal object AdapterModule : Function1<Module, Unit> {
  override fun invoke(module: Module) {
    val planInfoListAdapterFactory: Function2<Scope, DefinitionParameters, PlanInfoListAdapter> = PlanInfoListAdapterFactory
    // The null qualifier makes this the unnamed definition for PlanInfoListAdapter, found by type
    // alone.
    val rootDefinition: BeanDefinition<PlanInfoListAdapter> = BeanDefinition<PlanInfoListAdapter>(
        ((null as Qualifier?)), primaryType = PlanInfoListAdapter::class)
    rootDefinition.definition = planInfoListAdapterFactory
    // With the Factory kind, Koin calls the factory on every resolution and caches nothing, so two
    // injections get two distinct adapters.
    rootDefinition.kind = Kind.Factory
    // Options(false, false) leaves eager creation and overriding off for this definition.
    module.declareDefinition<PlanInfoListAdapter>(rootDefinition, Options(false, false))
    val deviceClipP2pFileInfoAdapterFactory: Function2<Scope, DefinitionParameters,
        DeviceClipP2pFileInfoAdapter> = DeviceClipP2pFileInfoAdapterFactory
    val rootDefinition_1: BeanDefinition<DeviceClipP2pFileInfoAdapter> =
        BeanDefinition<DeviceClipP2pFileInfoAdapter>(((null as Qualifier?)),
        primaryType = DeviceClipP2pFileInfoAdapter::class)
    rootDefinition_1.definition = deviceClipP2pFileInfoAdapterFactory
    // This uses the same Factory kind as the first adapter, so no DeviceClipP2pFileInfoAdapter
    // instance is kept between lookups.
    rootDefinition_1.kind = Kind.Factory
    module.declareDefinition<DeviceClipP2pFileInfoAdapter>(rootDefinition_1, Options(false, false))
  }
}

/*
 * Sets up the app's Koin dependency graph. Each database module registers one database instance,
 * then DAOs taken from it, then repositories built from those DAOs. Several modules pass
 * themselves to helper classes, which add their own definitions to that module. The list `modules`
 * gathers every module so they can be loaded together at startup. Definitions are resolved only
 * when first requested, so their order in the list does not decide how dependencies are found.
 */
package com.zennedex.egloo.revision.di

import com.zennedex.egloo.domain.database.config.ConfigDatabase
import com.zennedex.egloo.domain.database.config.dao.ButtonLayoutConfigDao
import com.zennedex.egloo.domain.database.config.dao.TuyaRemoteTimerConfigDao
import com.zennedex.egloo.domain.database.device.DeviceDatabase
import com.zennedex.egloo.domain.database.device.dao.DeviceDao
import com.zennedex.egloo.domain.database.device.dao.DeviceFirmwareDao
import com.zennedex.egloo.domain.database.device.dao.DeviceInfoDao
import com.zennedex.egloo.domain.database.device.dao.LastLoadedDeviceDao
import com.zennedex.egloo.domain.database.user.UserDatabase
import com.zennedex.egloo.domain.database.user.dao.UserDao
import com.zennedex.egloo.domain.repository.AccpRepository
import com.zennedex.egloo.domain.repository.AccpRepositoryImpl
import com.zennedex.egloo.domain.repository.TuyaCloudRepository
import com.zennedex.egloo.domain.repository.TuyaCloudRepositoryImpl
import com.zennedex.egloo.domain.repository.TuyaRepository
import com.zennedex.egloo.domain.repository.TuyaRepositoryImpl
import com.zennedex.egloo.domain.repository.local.device.DeviceRepository
import com.zennedex.egloo.domain.repository.local.device.DeviceRepositoryImpl
import com.zennedex.egloo.domain.repository.local.user.UserRepository
import com.zennedex.egloo.domain.repository.local.user.UserRepositoryImpl
import com.zennedex.egloo.libnetwork.accp.Accp
import com.zennedex.egloo.libnetwork.accp.AccpImpl
import com.zennedex.egloo.libnetwork.tuyacloud.TuyaCloud
import com.zennedex.egloo.revision.app.about.AppAboutViewModel
import com.zennedex.egloo.revision.app.security.AppSecurityAllowSubViewModel
import com.zennedex.egloo.revision.app.setup.devicelist.AppSetupDeviceListViewModel
import com.zennedex.egloo.revision.app.setup.menu.AppSetupMenuViewModel
import com.zennedex.egloo.revision.app.setup.notification.AppSetupNotificationViewModel
import com.zennedex.egloo.revision.device.clip.cloud.info.DeviceClipCloudInfoViewModel
import com.zennedex.egloo.revision.device.clip.cloud.viewer.DeviceClipCloudViewerViewModel
import com.zennedex.egloo.revision.device.clip.p2p.DeviceClipP2pViewModel
import com.zennedex.egloo.revision.device.setup.remote.EglooRemoteSetupSmartIrTimerSetupViewModel
import com.zennedex.egloo.revision.di.device.setting.certinfo.deviceSettingCertInfoModules
import com.zennedex.egloo.revision.di.kcp.kcpModules
import com.zennedex.egloo.revision.di.signup.termsViewerModules
import com.zennedex.egloo.revision.faq.detail.FaqDetailViewModel
import com.zennedex.egloo.revision.fourchannel.FourChannelEglooViewerViewModel
import com.zennedex.egloo.revision.fourchannel.FourChannelTuyaViewerViewModel
import com.zennedex.egloo.revision.fourchannel.FourChannelViewModel
import com.zennedex.egloo.revision.tuya.device.setup.smartirtimer.TuyaDeviceSetupSmartIrTimerSetupViewModel
import com.zennedex.egloo.revision.tuya.device.setup.smartirtimer.TuyaDeviceSetupSmartIrTimerViewModel
import com.zennedex.egloo.revision.viewmodel.main.MainViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

val configDatabase = module {
    // `get()` looks up a Context in the graph, so the Android context must be registered when Koin
    // starts, before this database is first requested.
    single { ConfigDatabase.create(context = get()) }

    // The explicit interface types are the keys that repositories use with `get`. Both DAOs come
    // from the same database single, so they share one database instance.
    single<ButtonLayoutConfigDao> { get<ConfigDatabase>().buttonLayoutConfigDao() }
    single<TuyaRemoteTimerConfigDao> { get<ConfigDatabase>().tuyaRemoteTimerConfig() }
}

val deviceDatabase = module {
    single { DeviceDatabase.create(context = get()) }

    // With no type argument, each DAO is registered under the return type of its accessor. Those
    // are the types that `get<DeviceDao>()` and the others below resolve.
    single { get<DeviceDatabase>().lastLoadedDeviceDao() }
    single { get<DeviceDatabase>().deviceDao() }
    single { get<DeviceDatabase>().deviceFirmwareDao() }
    single { get<DeviceDatabase>().deviceInfoDao() }

    // The four DAOs are looked up by type and all come from the single DeviceDatabase. The
    // repository therefore works on one shared database rather than opening its own.
    single<DeviceRepository> {
        val deviceDao = get<DeviceDao>()
        val deviceFirmwareDao = get<DeviceFirmwareDao>()
        val lastLoadedDeviceDao = get<LastLoadedDeviceDao>()
        val deviceInfoDao = get<DeviceInfoDao>()
        DeviceRepositoryImpl(deviceDao, deviceFirmwareDao, lastLoadedDeviceDao, deviceInfoDao)
    }
}

val tuyaCloudModule = module {
    // TuyaCloudDefinition receives the resolving scope (`this`) and the parameters passed at
    // injection (`it`). A single is created only once, so only the parameters from the first
    // request take effect.
    single<TuyaCloud> { TuyaCloudDefinition(this, it) }
}

val tuyaCloudRepositoryModule = module {
    single<TuyaCloudRepository> {
        // Each `get()` resolves a binding by the constructor's parameter type. Every type it needs
        // must be registered in some module in `modules`.
        TuyaCloudRepositoryImpl(get(), get())
    }
}

val tuyaRepositoryModule = module {
    single<TuyaRepository> {
        TuyaRepositoryImpl(get(), get())
    }
}

val userDatabase = module {
    // The repository's single `get()` is resolved by the type its constructor takes, which the DAO
    // definition just above can supply.
    single<UserDatabase> { UserDatabase.create(get()) }
    single<UserDao> { get<UserDatabase>().userDao() }
    single<UserRepository> { UserRepositoryImpl(get()) }
}

val permissionModule
        = module(override = false, createdAtStart = false) {
            // PermissionModule receives this Module and registers its definitions on it while it
            // is being constructed.
            permission()
        }
val accpModule
        = module(override = false, createdAtStart = false) {
            single<Accp> {
                // AccpImpl takes no dependencies, and every consumer of Accp shares this one
                // instance.
                AccpImpl()
            }
        }
val preferencesModule
    = module(override = false, createdAtStart = false) {
        preferences()
    }
val accpRepositoryModule
        = module(override = false, createdAtStart = false) {
            single<AccpRepository> {
                // The three `get()` calls resolve by parameter type, so each of them needs a
                // matching definition in a loaded module.
                AccpRepositoryImpl(get(), get(), get())
            }
        }
val preferencesRepositoryModule
    = module(override = false, createdAtStart = false) {
        preferencesRepository()
    }
val remoteConfigDatabase
    = module(false, false) {
        remoteConfigDatabase()
    }

/**
 * Egloo App Modules
 */
val modules = listOf(
    resourceModule,
    deviceInfoModule,
    permissionModule,
    googleApiModule,
    firebaseApiModule,
    deviceDatabase,
    userDatabase,
    statisticsDatabase,
    remoteConfigDatabase,//원격설정 DB
    configDatabase,
    accpModule,
    svcpModule,
    directModule,
    svcpRepositoryModule,
    accpRepositoryModule,
    directRepositoryModule,
    imageRepositoryModule,
    tuyaRepositoryModule,
    tuyaCloudModule,
    tuyaCloudRepositoryModule,
    preferencesModule,
    preferencesRepositoryModule,
    snapshotModule,
    module(override = false, createdAtStart = false) {
        // This module is built inline and anonymously, and it only calls the helper that fills it
        // with adapter definitions.
        viewModels()
    },
    MainViewModel.modules,

    kcpModules,
    termsViewerModules,
    AppAboutViewModel.modules,
    deviceSettingCertInfoModules,
    DeviceClipP2pViewModel.modules,
    DeviceClipCloudInfoViewModel.modules,
    DeviceClipCloudViewerViewModel.modules,
    AppSetupMenuViewModel.modules,
    AppSetupNotificationViewModel.modules,
    AppSetupDeviceListViewModel.modules,
    FaqDetailViewModel.modules,
    TuyaDeviceSetupSmartIrTimerViewModel.modules,
    TuyaDeviceSetupSmartIrTimerSetupViewModel.modules,
    EglooRemoteSetupSmartIrTimerSetupViewModel.modules,
    FourChannelViewModel.modules,
    FourChannelEglooViewerViewModel.modules,
    FourChannelTuyaViewerViewModel.modules,
    AppSecurityAllowSubViewModel.modules,
)

/**
 * Each of these helpers builds an object around the receiving Module. The `module` lambda returns
 * Unit, so the built object is thrown away and only the definitions it registers on the Module
 * remain.
 */
private fun Module.permission() = PermissionModule(this)

private fun Module.preferences() = PreferencesModule(this)

private fun Module.preferencesRepository() = PreferencesRepositoryModule(this)

private fun Module.remoteConfigDatabase() = RemoteConfigDatabaseModule(this)

/** The adapters that screens inject (AdapterModule). */
private fun Module.viewModels() = AdapterModule(this)

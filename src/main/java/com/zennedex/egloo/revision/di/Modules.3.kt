package com.zennedex.egloo.revision.di

import com.zennedex.egloo.domain.repository.AccpRepository
import com.zennedex.egloo.domain.repository.AccpRepositoryImpl
import com.zennedex.egloo.libnetwork.accp.Accp
import com.zennedex.egloo.libnetwork.accp.AccpImpl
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
import org.koin.dsl.module

/**
 * DI
 */
val googleApiModule
        = module(override = false, createdAtStart = false) {
            // With override = false, Koin rejects a second definition of the same type in another
            // module instead of replacing it. With createdAtStart = false, each single is built
            // only when it is first requested.
            googleApi()
        }
val firebaseApiModule
        = module(override = false, createdAtStart = false) {
            firebaseApi()
        }
val resourceModule
        = module(override = false, createdAtStart = false) {
            resource()
        }
val permissionModule
        = module(override = false, createdAtStart = false) {
            permission()
        }
val deviceInfoModule
        = module(override = false, createdAtStart = false) {
            deviceInfo()
        }
val snapshotModule
        = module(override = false, createdAtStart = false) {
            snapshot()
        }
val svcpModule
    = module(override = false, createdAtStart = false) {
        svcp()
    }
val tuyaCloudModule
    = module(override = false, createdAtStart = false) {
        tuyaCloud()
    }
val accpModule
        = module(override = false, createdAtStart = false) {
            // The instance is bound only as Accp, so callers must ask for Accp. Asking for
            // AccpImpl does not resolve.
            single<Accp> {
                AccpImpl()
            }
        }
val directModule
        = module(override = false, createdAtStart = false) {
            direct()
        }
val preferencesModule
    = module(override = false, createdAtStart = false) {
        preferences()
    }
val svcpRepositoryModule
    = module(override = false, createdAtStart = false) {
        svcpRepository()
    }
val accpRepositoryModule
        = module(override = false, createdAtStart = false) {
            single<AccpRepository> {
                // Each get() resolves a constructor argument by its type when the repository is
                // first requested. Every such type must be declared in one of the listed modules,
                // or that first request fails.
                AccpRepositoryImpl(get(), get(), get())
            }
        }
val directRepositoryModule
        = module(override = false, createdAtStart = false) {
            directRepository()
        }

val tuyaCloudRepositoryModule
    = module(override = false, createdAtStart = false) {
        tuyaCloudRepository()
    }

val imageRepositoryModule
    = module(override = false, createdAtStart = false) {
        imageRepository()
    }

val preferencesRepositoryModule
    = module(override = false, createdAtStart = false) {
        preferencesRepository()
    }
val tuyaRepositoryModule
    = module(override = false, createdAtStart = false) {
        tuyaRepository()
    }
val deviceDatabase
        = module(override = false, createdAtStart = false) {
            deviceDatabase()
        }
val userDatabase
        = module(override = false, createdAtStart = false) {
            userDatabase()
        }
val configDatabase
        = module(override = false, createdAtStart = false) {
            configDatabase()
        }

/**
 * The arguments are positional: createdAtStart first, then override. Both are false, so this
 * matches the named form used above.
 */
val statisticsDatabase
    = module(false, false) {
        statisticsDatabase()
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
        // Unlike the others, this module is declared inline in the list rather than kept in a
        // named val.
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

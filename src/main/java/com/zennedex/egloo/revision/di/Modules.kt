package com.zennedex.egloo.revision.di

import com.zennedex.egloo.domain.database.config.ConfigDatabase
import com.zennedex.egloo.domain.database.config.dao.ButtonLayoutConfigDao
import com.zennedex.egloo.domain.database.config.dao.TuyaRemoteTimerConfigDao
import com.zennedex.egloo.domain.database.device.DeviceDatabase
import com.zennedex.egloo.domain.database.device.dao.DeviceDao
import com.zennedex.egloo.domain.database.device.dao.DeviceFirmwareDao
import com.zennedex.egloo.domain.database.device.dao.DeviceInfoDao
import com.zennedex.egloo.domain.database.device.dao.LastLoadedDeviceDao
import com.zennedex.egloo.domain.repository.local.device.DeviceRepository
import com.zennedex.egloo.domain.repository.local.device.DeviceRepositoryImpl
import org.koin.dsl.module

val configDatabase = module {
    // One database per Koin container, shared by both DAOs below; get() needs a Context registered
    // in Koin, or resolution fails on first use.
    single { ConfigDatabase.create(context = get()) }

    single<ButtonLayoutConfigDao> { get<ConfigDatabase>().buttonLayoutConfig() }
    single<TuyaRemoteTimerConfigDao> { get<ConfigDatabase>().tuyaRemoteTimerConfig() }
}

val deviceDatabase = module {
    single { DeviceDatabase.create(context = get()) }

    // Each DAO is registered under its accessor's return type, which the repository below looks up
    // by type.
    single { get<DeviceDatabase>().lastLoadedDeviceDao() }
    single { get<DeviceDatabase>().deviceDao() }
    single { get<DeviceDatabase>().deviceFirmwareDao() }
    single { get<DeviceDatabase>().deviceInfoDao() }

    // Bound only as DeviceRepository, so asking Koin for DeviceRepositoryImpl directly will not
    // resolve.
    single<DeviceRepository> {
        val deviceDao = get<DeviceDao>()
        val deviceFirmwareDao = get<DeviceFirmwareDao>()
        val lastLoadedDeviceDao = get<LastLoadedDeviceDao>()
        val deviceInfoDao = get<DeviceInfoDao>()
        DeviceRepositoryImpl(deviceDao, deviceFirmwareDao, lastLoadedDeviceDao, deviceInfoDao)
    }
}

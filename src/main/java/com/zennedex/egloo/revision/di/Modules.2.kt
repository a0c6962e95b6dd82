package com.zennedex.egloo.revision.di

import com.zennedex.egloo.domain.database.user.UserDatabase
import com.zennedex.egloo.domain.database.user.dao.UserDao
import com.zennedex.egloo.domain.repository.TuyaCloudRepository
import com.zennedex.egloo.domain.repository.TuyaCloudRepositoryImpl
import com.zennedex.egloo.domain.repository.TuyaRepository
import com.zennedex.egloo.domain.repository.TuyaRepositoryImpl
import com.zennedex.egloo.domain.repository.local.user.UserRepository
import com.zennedex.egloo.domain.repository.local.user.UserRepositoryImpl
import com.zennedex.egloo.libnetwork.tuyacloud.TuyaCloud
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val tuyaCloudModule = module {
    single<TuyaCloud> {
        // The application must be an EglooApp, or this cast throws when TuyaCloud is first
        // resolved.
        tuyaCloud(androidContext(), androidApplication() as EglooApp)
    }
}

val tuyaCloudRepositoryModule = module {
    single<TuyaCloudRepository> {
        // Both arguments resolve by type, so their providing modules must also be loaded.
        TuyaCloudRepositoryImpl(get(), get())
    }
}

val tuyaRepositoryModule = module {
    single<TuyaRepository> {
        TuyaRepositoryImpl(get(), get())
    }
}

val userDatabase = module {
    single<UserDatabase> { UserDatabase.create(get()) }
    // Taken from the single UserDatabase, so every UserDao shares one database instance.
    single<UserDao> { get<UserDatabase>().userDao() }
    single<UserRepository> { UserRepositoryImpl(get()) }
}

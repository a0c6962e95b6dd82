/*
 * Application subclass that starts the login bus and the network connectivity bus when the process
 * is created, and releases the connectivity bus on terminate.
 */
package com.zennedex.egloo.revision.bus

import android.app.Application

import com.zennedex.egloo.core.bus.NeedLoginBus
import com.zennedex.egloo.core.bus.NetworkConnectivityBus

/**
 * Global 한 Bus 사용이 필요한 앱에 사용
 */
open class GlobalBusApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        NeedLoginBus.init()
        NetworkConnectivityBus.init(this)
    }

    override fun onTerminate() {
        NetworkConnectivityBus.destroy(this)
        super.onTerminate()
    }
}

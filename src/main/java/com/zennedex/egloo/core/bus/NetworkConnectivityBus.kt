/*
 * Tracks which Wi-Fi or cellular networks the system reports as available and republishes the set
 * after each change. init registers the callback with ConnectivityManager and destroy unregisters
 * the same callback, so the two calls go in pairs. Between them, onAvailable and onLost update a
 * set of network hash codes, and notifyChange emits a snapshot to subscribers of toObservable. A
 * subscriber that joins later receives no earlier value.
 */
package com.zennedex.egloo.core.bus

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

/**
 * 網路狀態監聽器
 *
 * 主要用來
 *   1. 監聽網路狀態異動
 */
object NetworkConnectivityBus {

    // 記錄最後網路代號清單
    private val activeNetworkIds: MutableSet<Int> = mutableSetOf()
    /**
     * Returns a copy, so a set a subscriber already holds is not changed by later adds or removes.
     */
    val activeNetworkIdSet: Set<Int>
        get() = activeNetworkIds.toSet()

    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            // Networks are keyed by hashCode; a repeated onAvailable leaves the set unchanged but
            // still triggers an emission.
            activeNetworkIds.add(network.hashCode())
            notifyChange()
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            activeNetworkIds.remove(network.hashCode())
            notifyChange()
        }
    }

    // 註冊需求清單
    private val networkRequest: NetworkRequest by lazy {
        NetworkRequest.Builder().run {
            addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            build()
        }
    }

    // 通知異動 PublishSubject
    private val bus = PublishSubject.create<Set<Int>>()

    /**
     * 初始化向系統註冊網路異動回傳監聽器
     */
    fun init(context: Context) {
        // 向系統註冊網路異動回傳監聽
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).also {
            it.registerNetworkCallback(networkRequest, callback)
        }
    }

    /**
     * 釋放向系統註冊網路異動回傳監聽器
     */
    fun destroy(context: Context) {
        // 向系統取消註冊網路異動回傳監聽
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).also {
            it.unregisterNetworkCallback(callback)
        }
    }

    /**
     * 通知網路狀態異動
     */
    private fun notifyChange() {
        Timber.i("[Bus][NetworkConnectivity][Notify] activeNetworkIdSet: $activeNetworkIds")
        bus.onNext(activeNetworkIdSet)
    }

    /**
     * 網路狀態通知異動訂閱主體
     */
    fun toObservable(): Observable<Set<Int>> {
        return bus
    }
}

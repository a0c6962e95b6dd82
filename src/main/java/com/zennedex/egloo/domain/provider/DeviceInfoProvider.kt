/*
 * Device, screen and network queries plus one audio switch, implemented on Android by
 * DeviceInfoProviderImpl; NetworkType names three connection kinds.
 */
package com.zennedex.egloo.domain.provider

interface DeviceInfoProvider {

    fun getHardwareId(): String

    fun getLanguage(): String

    fun generateInfoText(): String

    fun getWidth(): Int

    fun getHeight(): Int

    fun getStatusBarHeight(): Int

    fun isEnabledGps(): Boolean

    fun getIp(): String

    fun getSsid(): String

    fun isConnectedLte(): Boolean

    fun setSpeakerPhoneOn(on: Boolean)

    enum class NetworkType {
        NONE,
        WIFI,
        LTE,
    }
}

package com.zennedex.egloo.domain.data

import com.zennedex.egloo.core.model.SharedAuth
import com.zennedex.egloo.core.model.TuyaDeviceType
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.bean.DeviceBean

data class TuyaDevice(val dev: DeviceBean, val roomId: Long) {
    val name: String = dev.name
    /**
     * dev.time is in seconds; scaled to milliseconds.
     */
    val regTime = dev.time * 1000L
    val sharedAuth = if(dev.isShare) SharedAuth.FAMILY else SharedAuth.OWNER
    /**
     * Only category "sp" is a camera; every other category is treated as smart IR.
     */
    val devType =
        when (dev.deviceCategory) {
            "sp" -> TuyaDeviceType.CAMERA
            else -> TuyaDeviceType.SMART_IR
        }

    val id: String = dev.devId

    // The stand-in DeviceBean carries no product, share or capability data; these keep plain defaults.
    val model: String = ""
    val modelName: String? = null
    val accepted: Boolean = true
    val shareCount: Int = 0
    val icon: String? = null
    val devCapabilities: List<String> = emptyList()
    val subscriptionInfo: String? = null

    /**
     * Computed once. Gives -1 when skills is null or empty, the key is missing, or the value is
     * not an Int.
     */
    val p2pType by lazy {
            val skills = dev.skills

            if( skills.isNullOrEmpty() )
                -1
            else {
                try {
                    skills["p2pType"] as Int
                } catch (e:Throwable) {
                    -1
                }
            }
    }

    companion object {
        /**
         * Null for a missing bean and for categories other than "sp" and "wnykq". The room id
         * comes from the device's room, 0 without one.
         */
        fun fromTuyaDeviceBean(bean: DeviceBean?): TuyaDevice? =
            if (bean == null || (bean.deviceCategory != "sp" && bean.deviceCategory != "wnykq")) null
            else TuyaDevice(bean, TuyaHomeSdk.getDataInstance().getDeviceRoomBean(bean.devId)?.roomId ?: 0L)
    }
}

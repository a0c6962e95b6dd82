/*
 * Picks the devices whose category is "sp" or "wnykq" out of a home, from both its owned and
 * shared device lists, and pairs each with its room id.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.domain.data.TuyaDevice
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.bean.HomeBean
import com.tuya.smart.sdk.bean.DeviceBean
import io.reactivex.functions.Function

/**
 * This is a stateless singleton, so one instance can serve every stream.
 */
internal object GetCamerasMapper : Function<HomeBean, List<TuyaDevice>> {
    override fun apply(it: HomeBean): List<TuyaDevice> {
        return mutableListOf<TuyaDevice>().also { result ->
            (it.deviceList + it.sharedDeviceList)
                    .forEach { bean: DeviceBean ->
                        if (bean.deviceCategory == "sp" || bean.deviceCategory == "wnykq") {
                            // The room is looked up through the SDK data instance. A device with
                            // no room bean gets a room id of 0L.
                            val deviceRoomBean = TuyaHomeSdk.getDataInstance().getDeviceRoomBean(bean.devId)
                            result.add(TuyaDevice(
                                bean,
                                deviceRoomBean?.roomId ?: 0L
                            ))
                        }
                    }
        }
    }
}

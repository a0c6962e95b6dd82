/*
 * Wraps a DeviceBean in a TuyaDevice together with its room id, or 0L when no room bean is found.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.domain.data.TuyaDevice
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.bean.DeviceBean
import io.reactivex.functions.Function

internal class TuyaDeviceMapper constructor(private val devId: String) :
        Function<DeviceBean, TuyaDevice> {
    override fun apply(it: DeviceBean): TuyaDevice {
        // The room is looked up by the constructor's devId, not by the incoming bean's own id.
        val deviceRoomBean = TuyaHomeSdk.getDataInstance().getDeviceRoomBean(devId)
        return TuyaDevice(it, deviceRoomBean?.roomId ?: 0L)
    }
}

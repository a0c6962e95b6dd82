/*
 * Ignores the incoming TuyaDevice and returns the SDK's stored DeviceBean for the constructor's
 * device id.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.domain.data.TuyaDevice
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.bean.DeviceBean
import io.reactivex.functions.Function

internal class DeviceWifiSignalLevelFunction(private val devId: String) : Function<TuyaDevice, DeviceBean> {
    /**
     * The getDeviceBean result is passed on as is and may be null.
     */
    override fun apply(it: TuyaDevice): DeviceBean? {
        return TuyaHomeSdk.getDataInstance().getDeviceBean(devId)
    }
}

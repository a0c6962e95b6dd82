/*
 * Looks up the DeviceBean for the fixed devId through the SDK data instance, ignoring the Unit
 * input it receives.
 */
package com.zennedex.egloo.domain.repository

import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.bean.DeviceBean
import io.reactivex.functions.Function
import kotlin.Unit

internal class GetDeviceBeanMapper constructor(private val devId: String) :
        Function<Unit, DeviceBean> {
    override fun apply(it: Unit): DeviceBean {
        return TuyaHomeSdk.getDataInstance().getDeviceBean(devId)
    }
}

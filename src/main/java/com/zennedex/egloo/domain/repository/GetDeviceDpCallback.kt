/*
 * Bridges a camera device-control callback to a Single<Any>. It emits the returned data point
 * value, or a TuyaException built from the SDK error code and message.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.domain.data.exception.tuya.TuyaException
import com.tuyasmart.camera.devicecontrol.api.ITuyaCameraDeviceControlCallback
import com.tuyasmart.camera.devicecontrol.model.DpNotifyModel
import io.reactivex.SingleEmitter

internal class GetDeviceDpCallback(private val emitter: SingleEmitter<Any>) :
        ITuyaCameraDeviceControlCallback<Any> {

    override fun onSuccess(devId: String?,
                           action: DpNotifyModel.ACTION?,
                           subAction: DpNotifyModel.SUB_ACTION?,
                           value: Any?) {
        // A Single cannot emit null, so a missing value becomes a NullPointerException error
        // instead. devId, action and subAction are not checked.
        if (value != null) {
            emitter.onSuccess(value)
        } else {
            emitter.tryOnError(NullPointerException("return value is null."))
        }
    }

    override fun onFailure(devId: String?,
                           action: DpNotifyModel.ACTION?,
                           subAction: DpNotifyModel.SUB_ACTION?,
                           errCode: String?,
                           errMsg: String?) {
        emitter.tryOnError(TuyaException(errCode, errMsg))
    }
}

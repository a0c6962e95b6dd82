/*
 * Turns the result of a camera data point write into a Single<Unit>. Any SDK success completes it,
 * and a failure errors with a TuyaException.
 */
package com.zennedex.egloo.domain.repository

import com.zennedex.egloo.domain.data.exception.tuya.TuyaException
import com.tuyasmart.camera.devicecontrol.api.ITuyaCameraDeviceControlCallback
import com.tuyasmart.camera.devicecontrol.model.DpNotifyModel
import io.reactivex.SingleEmitter
import kotlin.Unit

class SetDeviceDpCallback(private val emitter: SingleEmitter<Unit>) :
        ITuyaCameraDeviceControlCallback<Any> {

    override fun onSuccess(devId: String?,
                           action: DpNotifyModel.ACTION?,
                           subAction: DpNotifyModel.SUB_ACTION?,
                           result: Any?) {
        // The returned value is ignored, even when it is null, because the Single only signals
        // that the write succeeded.
        emitter.onSuccess(Unit)
    }

    override fun onFailure(devId: String?,
                           action: DpNotifyModel.ACTION?,
                           subAction: DpNotifyModel.SUB_ACTION?,
                           errorCode: String?,
                           errorMsg: String?) {
        emitter.tryOnError(TuyaException(errorCode, errorMsg))
    }
}

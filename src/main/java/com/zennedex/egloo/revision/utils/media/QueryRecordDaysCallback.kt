/*
 * Turns the SDK's record-days-by-month reply into a Single of DataDays by parsing the returned
 * JSON string with Gson, and reports SDK failures as errors.
 */
package com.zennedex.egloo.revision.utils.media

import com.google.gson.Gson
import com.zennedex.egloo.revision.tuya.device.viewer.data.DataDays
import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationDelegateCallBack
import io.reactivex.SingleEmitter

internal class QueryRecordDaysCallback(private val emitter: SingleEmitter<DataDays>) :
    OperationDelegateCallBack {
    override fun onSuccess(sessionId: Int, requestId: Int, data: String?) {
        // A null or blank reply is reported as an error and never parsed, so downstream steps
        // never receive an empty DataDays.
        if (data.isNullOrBlank()) {
            emitter.tryOnError(IllegalArgumentException("data is null or blank"))
        } else {
            // Any Gson parse exception goes to tryOnError, which does nothing if the Single is
            // already disposed or finished.
            kotlin.runCatching {
                emitter.onSuccess(Gson().fromJson(data, DataDays::class.java))
            }.onFailure { emitter.tryOnError(it) }
        }
    }

    override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
        val msg = "queryRecordDaysByMonth onFailure, errorCode is $errCode"
        emitter.tryOnError(IllegalArgumentException(msg))
    }
}

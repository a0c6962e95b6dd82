/*
 * Handles the SDK's per-day record time-slice reply by parsing the JSON into RecordInfo and
 * emitting it on the Single. It then stores the result in the wrapper's recordInfoMap under the
 * day key, so later requests can reuse it.
 */
package com.zennedex.egloo.revision.utils.media

import com.google.gson.Gson
import com.zennedex.egloo.revision.tuya.device.viewer.data.RecordInfo
import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationDelegateCallBack
import io.reactivex.SingleEmitter

internal class RecordInfoCallback(
    private val subscriber: RecordInfoSubscriber,
    private val emitter: SingleEmitter<RecordInfo>,
    private val key: String
) :
    OperationDelegateCallBack {
    override fun onSuccess(sessionId: Int, requestId: Int, data: String?) {
        // A null or blank reply becomes an error, and nothing is cached.
        if (data.isNullOrBlank()) emitter.tryOnError(IllegalArgumentException("data is null or blank"))
        else {
            kotlin.runCatching {
                val recordInfo = Gson().fromJson<RecordInfo>(data, RecordInfo::class.java)
                emitter.onSuccess(recordInfo)
                // The cache write comes after emission, so if parsing throws, nothing is emitted
                // and nothing is cached.
                subscriber.wrapper.recordInfoMap[key] = recordInfo
            }.onFailure { emitter.tryOnError(it) }
        }
    }

    override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
        emitter.tryOnError(IllegalArgumentException("loadRecordInfo onFailure, errorCode is $errCode"))
    }
}

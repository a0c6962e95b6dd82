/*
 * Completes the emitter when recording starts. Otherwise it fails the emitter with an
 * IllegalStateException holding the error code. The session and request ids are ignored.
 */
package com.zennedex.egloo.revision.utils.media

import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationDelegateCallBack
import io.reactivex.CompletableEmitter

class StartRecordingCallback(
    private val emitter: CompletableEmitter
) : OperationDelegateCallBack {

    override fun onSuccess(sId: Int, rId: Int, data: String?) {
        emitter.onComplete()
    }

    override fun onFailure(sId: Int, rId: Int, errCode: Int) {
        val message = "startRecording onFailure, errorCode is $errCode"
        emitter.tryOnError(IllegalStateException(message))
    }
}

/*
 * Adapts the camera SDK's operation callback to an RxJava Completable: success completes the
 * emitter, and failure signals an IllegalStateException carrying the error code.
 */
package com.zennedex.egloo.revision.utils.media

import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationDelegateCallBack
import io.reactivex.CompletableEmitter

class StopTalkingCallback(
    private val emitter: CompletableEmitter
) : OperationDelegateCallBack {
    override fun onSuccess(
        sessionId: Int,
        requestId: Int,
        data: String?
    ) {
        emitter.onComplete()
    }

    override fun onFailure(
        sessionId: Int,
        requestId: Int,
        errCode: Int
    ) {
        // tryOnError does not throw if the subscriber has already disposed.
        emitter.tryOnError(IllegalStateException("stopTalking onFailure, errorCode is $errCode"))
    }

}

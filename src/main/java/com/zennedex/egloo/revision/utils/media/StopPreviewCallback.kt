/*
 * Settles a live preview stop request. Success clears the live flag and completes, while failure
 * leaves the flag unchanged and signals the error code.
 */
package com.zennedex.egloo.revision.utils.media

import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationDelegateCallBack
import io.reactivex.CompletableEmitter

internal class StopPreviewCallback(
    private val step: StopPreviewSubscribe,
    private val emitter: CompletableEmitter
) : OperationDelegateCallBack {

    override fun onSuccess(sessionId: Int, requestId: Int, data: String?) {
        step.wrapper.playingLive = false
        emitter.onComplete()
    }

    override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
        emitter.tryOnError(IllegalArgumentException("stopPreview onFailure, errorCode is $errCode"))
    }
}

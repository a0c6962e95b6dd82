/*
 * Settles a playback stop request. Success clears the wrapper's playback flag and completes, while
 * failure leaves the flag unchanged and signals the error code.
 */
package com.zennedex.egloo.revision.utils.media

import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationDelegateCallBack
import io.reactivex.CompletableEmitter

internal class StopPlaybackCallback(
    private val step: StopPlaybackSubscribe,
    private val emitter: CompletableEmitter
) : OperationDelegateCallBack {

    override fun onSuccess(sessionId: Int, requestId: Int, data: String?) {
        step.wrapper.playingPlayback = false
        emitter.onComplete()
    }

    override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
        emitter.tryOnError(IllegalArgumentException("stopPlayback onFailure, errorCode is $errCode"))
    }
}

/*
 * Adapts the camera SDK's pause-playback reply into an RxJava Completable: success completes the
 * emitter, and failure emits an error that carries the SDK error code.
 */
package com.zennedex.egloo.revision.utils.media

import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationDelegateCallBack
import io.reactivex.CompletableEmitter

internal class PausePlaybackCallback(private val emitter: CompletableEmitter) : OperationDelegateCallBack {
    override fun onSuccess(sessionId: Int, requestId: Int, data: String?) {
        emitter.onComplete()
    }

    override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
        emitter.tryOnError(IllegalArgumentException("pausePlayback onFailure, errorCode is $errCode"))
    }
}

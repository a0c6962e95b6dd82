/*
 * Bridges the SDK's resume-playback callback to an RxJava Completable. It completes on success,
 * and on failure emits an IllegalArgumentException that names the error code.
 */
package com.zennedex.egloo.revision.utils.media

import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationDelegateCallBack
import io.reactivex.CompletableEmitter

internal class ResumePlaybackCallback(
    private val emitter: CompletableEmitter
) :
    OperationDelegateCallBack {
    override fun onSuccess(sessionId: Int, requestId: Int, data: String?) {
        emitter.onComplete()
    }

    override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
        emitter.tryOnError(IllegalArgumentException("resumePlayback onFailure, errorCode is $errCode"))
    }
}

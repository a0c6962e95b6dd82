/*
 * Turns the result of the camera's mute operation into a Completable. Success logs the returned
 * data and completes, and failure signals an error that carries the code.
 */
package com.zennedex.egloo.revision.utils.media

import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationDelegateCallBack
import io.reactivex.CompletableEmitter
import timber.log.Timber

class SetMuteCallback(
    private val emitter: CompletableEmitter
) : OperationDelegateCallBack {

    override fun onSuccess(sessionId: Int, requestId: Int, data: String?) {
        Timber.i("setMute onSuccess. data: $data")
        emitter.onComplete()
    }

    override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
        // tryOnError does nothing if the subscriber has already gone.
        emitter.tryOnError(IllegalArgumentException("setMute onFailure, errorCode is $errCode"))
    }
}

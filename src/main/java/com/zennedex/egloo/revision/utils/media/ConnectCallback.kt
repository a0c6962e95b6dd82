/*
 * Turns the camera SDK's connect result into an RxJava Completable: success logs the data and
 * completes, and failure errors with the SDK code.
 */
package com.zennedex.egloo.revision.utils.media

import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationDelegateCallBack
import io.reactivex.CompletableEmitter
import timber.log.Timber

internal class ConnectCallback(private val emitter: CompletableEmitter): OperationDelegateCallBack {
    override fun onSuccess(sessionId: Int, requestId: Int, data: String?) {
        Timber.i("connect onComplete. data: $data")
        emitter.onComplete()
    }

    /**
     * Only errCode is kept; sessionId and requestId are ignored.
     */
    override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
        emitter.tryOnError(IllegalArgumentException("connect onFailure, errorCode is $errCode"))
    }
}

/*
 * Turns the camera SDK's createDevice result into an RxJava Completable: success logs the returned
 * data and completes, and failure errors with the SDK code.
 */
package com.zennedex.egloo.revision.utils.media

import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationDelegateCallBack
import io.reactivex.CompletableEmitter
import timber.log.Timber

internal class CreateDeviceCallback(private val emitter: CompletableEmitter): OperationDelegateCallBack {
    override fun onSuccess(sessionId: Int, requestId: Int, data: String?) {
        Timber.i("createDevice onSuccess. data: $data")
        emitter.onComplete()
    }

    override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
        // tryOnError drops the error if the Completable is already finished or disposed.
        emitter.tryOnError(IllegalArgumentException("createDevice onFailure, errorCode is $errCode"))
    }
}

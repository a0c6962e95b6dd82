/*
 * Completes the emitter when the resolution change succeeds, and fails it with an
 * IllegalStateException holding the error code when the change fails.
 */
package com.zennedex.egloo.revision.utils.media

import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationDelegateCallBack
import io.reactivex.CompletableEmitter

class SetResCallback(
    private val emitter: CompletableEmitter
) : OperationDelegateCallBack {

    override fun onSuccess(sId: Int, rId: Int, data: String?) {
        emitter.onComplete()
    }

    override fun onFailure(sId: Int, rId: Int, errCode: Int) {
        val message = "setRes onFailure, errorCode is $errCode"
        emitter.tryOnError(IllegalStateException(message))
    }
}

/*
 * Settles a live preview start request. Success logs the data, marks live playback as running and
 * completes. Failure clears that flag and fails with the error code.
 */
package com.zennedex.egloo.revision.utils.media

import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationDelegateCallBack
import io.reactivex.CompletableEmitter
import timber.log.Timber

internal class StartPreviewCallback(
    private val step: StartPreviewSubscribe,
    private val emitter: CompletableEmitter
) : OperationDelegateCallBack {

    override fun onSuccess(sessionId: Int, requestId: Int, data: String?) {
        Timber.i("startPreview onSuccess. data: $data")
        // The flag is set before onComplete, so downstream code sees the live state.
        step.wrapper.playingLive = true
        emitter.onComplete()
    }

    override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
        step.wrapper.playingLive = false
        emitter.tryOnError(IllegalArgumentException("startPreview onFailure, errorCode is $errCode"))
    }
}

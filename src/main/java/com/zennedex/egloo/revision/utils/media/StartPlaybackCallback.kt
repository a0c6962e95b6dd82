/*
 * Settles a playback start request. It records on the wrapper whether playback is running, then
 * completes or fails the emitter passed in from StartPlaybackSubscribe.
 */
package com.zennedex.egloo.revision.utils.media

import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationDelegateCallBack
import io.reactivex.CompletableEmitter
import timber.log.Timber

internal class StartPlaybackCallback(
    private val step: StartPlaybackSubscribe,
    private val emitter: CompletableEmitter
) : OperationDelegateCallBack {

    override fun onSuccess(sessionId: Int, requestId: Int, data: String?) {
        // The flag is set before onComplete, so code that runs after the Completable already sees
        // playback as running.
        step.wrapper.playingPlayback = true

        Timber.i("startPlayback onSuccess. data: $data")
        emitter.onComplete()
    }

    override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
        step.wrapper.playingPlayback = false

        emitter.tryOnError(IllegalArgumentException("startPlayback onFailure, errorCode is $errCode"))
    }
}

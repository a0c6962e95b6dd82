/*
 * Stops the live preview on subscribe and hands the result to StopPreviewCallback. Exceptions
 * thrown here fail the Completable.
 */
package com.zennedex.egloo.revision.utils.media

import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import timber.log.Timber

internal class StopPreviewSubscribe(
    val wrapper: TuyaMediaWrapper
) : CompletableOnSubscribe {

    override fun subscribe(emitter: CompletableEmitter) {
        try {
            // When the wrapper reports that nothing is playing, this completes at once without
            // calling the camera.
            if (!wrapper.isPlaying()) {
                Timber.i("stopPreview onComplete.")
                emitter.onComplete()
                return
            }

            wrapper.cameraP2P.stopPreview(
                StopPreviewCallback(this, emitter)
            )
        } catch (e: Exception) {
            emitter.tryOnError(e)
        }
    }
}

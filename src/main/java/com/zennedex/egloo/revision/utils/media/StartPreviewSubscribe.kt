/*
 * Starts the live preview on subscribe and leaves completion to StartPreviewCallback. Anything the
 * call itself throws, Errors included, fails the Completable.
 */
package com.zennedex.egloo.revision.utils.media

import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

internal class StartPreviewSubscribe(
    val wrapper: TuyaMediaWrapper
) : CompletableOnSubscribe {

    override fun subscribe(emitter: CompletableEmitter) {
        try {
            wrapper.cameraP2P.startPreview(
                StartPreviewCallback(this, emitter)
            )
        } catch (t: Throwable) {
            emitter.tryOnError(t)
        }
    }
}

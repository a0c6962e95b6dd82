/*
 * Asks the camera to stop playback on subscribe. StopPlaybackCallback completes or fails the
 * Completable, and exceptions thrown by the call fail it directly.
 */
package com.zennedex.egloo.revision.utils.media

import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

internal class StopPlaybackSubscribe(
    val wrapper: TuyaMediaWrapper
) : CompletableOnSubscribe {

    override fun subscribe(emitter: CompletableEmitter) {
        try {
            wrapper.cameraP2P.stopPlayBack(
                StopPlaybackCallback(this, emitter)
            )
        } catch (e: Exception) {
            emitter.tryOnError(e)
        }
    }
}

/*
 * Starts playback of a recorded span on subscribe. StartPlaybackCallback settles the Completable,
 * and StartPlaybackEndCallback handles the end of the stream.
 */
package com.zennedex.egloo.revision.utils.media

import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

internal class StartPlaybackSubscribe(
    val wrapper: TuyaMediaWrapper,
    val startTime: Int,
    val endTime: Int,
    val seekTime: Int
) : CompletableOnSubscribe {

    override fun subscribe(emitter: CompletableEmitter) {
        try {
            // The requested range is stored first, so it is kept even if the start fails.
            wrapper.lastRequestPlaybackStartTime = startTime
            wrapper.lastRequestPlaybackEndTime = endTime
            // The seek point is absolute: startTime 1000 with seekTime 30 starts at 1030.
            wrapper.cameraP2P.startPlayBack(
                startTime,
                endTime,
                startTime + seekTime,
                StartPlaybackCallback(this, emitter),
                StartPlaybackEndCallback(this)
            )
        } catch (e: Exception) {
            emitter.tryOnError(e)
        }
    }
}

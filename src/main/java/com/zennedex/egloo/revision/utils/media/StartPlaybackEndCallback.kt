/*
 * Handles the end of a playback stream by clearing the wrapper's playing flag and telling the
 * media callback, if one is set, that the file has ended.
 */
package com.zennedex.egloo.revision.utils.media

import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationDelegateCallBack

internal class StartPlaybackEndCallback(
    private val step: StartPlaybackSubscribe
) : OperationDelegateCallBack {

    override fun onSuccess(sessionId: Int, requestId: Int, data: String?) {
        step.wrapper.playingPlayback = false

        // Reports one past the requested end, so endTime 3600 gives 3601. Failure reports the same
        // value.
        step.wrapper.mediaCallback?.onEndOfFile(endTime = step.endTime + 1)
    }

    override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
        step.wrapper.playingPlayback = false

        step.wrapper.mediaCallback?.onEndOfFile(endTime = step.endTime + 1)
    }
}

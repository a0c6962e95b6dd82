/*
 * Relays Tuya media player events to the playback activity. A session change shows a video error,
 * time updates feed the timeline subject, end of file plays from the next second, and taps toggle
 * the video controller.
 */
package com.zennedex.egloo.page.ch1.tuya.playback

import com.zennedex.egloo.revision.utils.media.TuyaMediaWrapper

class TuyaPlaybackMediaCallback(
    private val activity: Ch1TuyaPlaybackActivity
) : TuyaMediaWrapper.TuyaMediaCallback {

    override fun onChangeResolution(videoHeight: Int, videoWidth: Int) {
        super.onChangeResolution(videoHeight, videoWidth)
    }

    override fun onSessionStatusChanged() {
        activity.runOnUiThread {
            activity.showVideoError()
        }
    }

    override fun onDisplayTime(time: Long) {
        super.onDisplayTime(time)

        // Converts milliseconds to whole seconds. For example, 12000 ms and 12999 ms both give 12,
        // so only the first of them emits.
        val curSec = (time / 1000).toInt()
        if (activity.lastNotifySec != curSec) {
            activity.timelineMoveSubject.onNext(curSec)
            activity.lastNotifySec = curSec
        }
    }

    override fun onEndOfFile(time: Int) {
        super.onEndOfFile(time)
        activity.runOnUiThread {
            activity.presenter.play(activity.presenter.curSec + 1, true)
        }
    }

    override fun onClick() {
        activity.toggleVideoController()
    }
}

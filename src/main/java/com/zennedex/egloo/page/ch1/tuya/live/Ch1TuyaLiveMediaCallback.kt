/*
 * Forwards media events to the live activity. Session changes and display times are posted to the
 * UI thread for the presenter, and taps toggle the video controller.
 */
package com.zennedex.egloo.page.ch1.tuya.live

import com.zennedex.egloo.revision.utils.media.TuyaMediaWrapper

class Ch1TuyaLiveMediaCallback(
    private val activity: Ch1TuyaLiveActivity
) : TuyaMediaWrapper.TuyaMediaCallback {
    override fun onSessionStatusChanged() {
        // Posting to the UI thread keeps the presenter call on the main thread, whichever thread
        // delivered the callback.
        activity.runOnUiThread {
            activity.presenter.play(1)
        }
    }

    override fun onDisplayTime(time: Long) {
        super.onDisplayTime(time)
        activity.runOnUiThread {
            activity.presenter.displayTime(time)
        }
    }

    override fun onClick() {
        activity.toggleVideoController()
    }
}

/*
 * Reacts to the orientation detector's callback on the playback activity.
 */
package com.zennedex.egloo.page.ch1.tuya.playback

import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
import com.zennedex.egloo.core.util.ChangeOrientationDetector

class OrientationChangeListener(
    private val activity: Ch1TuyaPlaybackActivity
) : ChangeOrientationDetector.ChangeOrientationDetectorListener {

    override fun onChangeOrientation() {
        // Stop detecting, then release the orientation lock after a second
        activity.changeOrientationDetector.stop()


        // Posting through the root view runs the reset 1000 ms later on the UI thread.
        activity.binding.root.postDelayed({
            // UNSPECIFIED hands the choice of orientation back to the system.
            activity.requestedOrientation = SCREEN_ORIENTATION_UNSPECIFIED
        }, 1000)
    }
}

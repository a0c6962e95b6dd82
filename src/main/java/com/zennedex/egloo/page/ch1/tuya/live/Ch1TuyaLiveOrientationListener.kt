package com.zennedex.egloo.page.ch1.tuya.live

import android.content.pm.ActivityInfo
import com.zennedex.egloo.core.util.ChangeOrientationDetector

class Ch1TuyaLiveOrientationListener(
    private val activity: Ch1TuyaLiveActivity
) : ChangeOrientationDetector.ChangeOrientationDetectorListener {
    override fun onChangeOrientation() {
        // stop listening and hand the orientation back to the system after a short delay
        activity.changeOrientationDetector.stop()
        activity.binding.root.postDelayed({
            // UNSPECIFIED returns orientation choice to the system after the 1000 ms delay.
            activity.requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }, 1000)
    }
}

package com.zennedex.egloo.page.ch1

import com.zennedex.egloo.core.util.ChangeOrientationDetector

/** Stops the detector and frees the requested orientation after an orientation change. */
class OrientationChangeListener(internal val activity: Ch1Activity)
    : ChangeOrientationDetector.ChangeOrientationDetectorListener {

    override fun onChangeOrientation() {
        // Stopping first keeps later rotations from reporting again during the delay.
        activity.changeOrientationDetector.stop()
        // Free the orientation again after one second
        activity.binding.root.postDelayed(OrientationResetRunnable(this), 1000)
    }

}

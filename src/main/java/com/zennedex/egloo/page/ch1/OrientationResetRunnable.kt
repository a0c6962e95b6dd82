package com.zennedex.egloo.page.ch1

import android.content.pm.ActivityInfo

/** Sets the requested orientation back to unspecified. */
internal class OrientationResetRunnable(private val owner: OrientationChangeListener) : Runnable {

    override fun run() {
        // Hands the orientation choice back to the system.
        owner.activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

}

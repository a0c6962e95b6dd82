/*
 * Dismisses the speed dialog if one is set, then sets the video speed back to 1.0.
 */
package com.zennedex.egloo.page.ch1

import android.view.View

/** Invoked when selecting 1.0 playback speed. */
internal class VideoSpeed1Listener(private val owner: PlaybackSpeedOptions) : View.OnClickListener {

    override fun onClick(view: View) {
        owner.activity.selectPlaybackSpeedDialog?.dismiss()
        owner.activity.changeVideoSpeed(1.0)
    }
}

/*
 * Dismisses the speed dialog if one is set, then changes the video speed to 2.0.
 */
package com.zennedex.egloo.page.ch1

import android.view.View

/** Invoked when selecting 2.0 playback speed. */
internal class VideoSpeed2Listener(private val owner: PlaybackSpeedOptions) : View.OnClickListener {

    override fun onClick(view: View) {
        owner.activity.selectPlaybackSpeedDialog?.dismiss()
        owner.activity.changeVideoSpeed(2.0)
    }
}

/*
 * Dismisses the speed dialog if one is set, then changes the video speed to 0.25.
 */
package com.zennedex.egloo.page.ch1

import android.view.View

/** Invoked when selecting 0.25 playback speed. */
internal class VideoSpeed025Listener(private val owner: PlaybackSpeedOptions) : View.OnClickListener {

    override fun onClick(view: View) {
        owner.activity.selectPlaybackSpeedDialog?.dismiss()
        owner.activity.changeVideoSpeed(0.25)
    }
}

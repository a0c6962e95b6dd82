package com.zennedex.egloo.page.ch1

import android.view.View

/**
 * Dismisses the shared dialog, if one is stored, then applies 1.0x speed.
 */
internal class SpeedButton2ClickListener(private val opener: SpeedDialogOpenListener): View.OnClickListener {
    override fun onClick(v: View) {
        opener.activity.selectPlaybackSpeedDialog?.dismiss()
        opener.activity.changeVideoSpeed(1.0)
    }
}

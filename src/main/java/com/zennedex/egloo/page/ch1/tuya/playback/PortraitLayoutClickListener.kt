/*
 * Click listener whose handler is empty, so clicks have no effect.
 */
package com.zennedex.egloo.page.ch1.tuya.playback

import android.view.View

internal object PortraitLayoutClickListener : View.OnClickListener {
    override fun onClick(v: View?) {

    }
}

/*
 * Click listener that ignores every click on the views it is set on.
 */
package com.zennedex.egloo.page.ch1.tuya.live

import android.view.View

object Ch1TuyaLiveNoOpClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        // do nothing
    }
}

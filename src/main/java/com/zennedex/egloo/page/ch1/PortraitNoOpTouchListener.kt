/*
 * Returns false for every touch, so the view's own touch handling still runs.
 */
package com.zennedex.egloo.page.ch1

import android.view.MotionEvent
import android.view.View

internal object PortraitNoOpTouchListener: View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return false
    }
}

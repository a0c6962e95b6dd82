/*
 * Shared click listener whose onClick ignores every click on any view.
 */
package com.zennedex.egloo.page.ch1.tuya.playback

import android.view.View

internal object CalendarSheetNoOpClickListener : View.OnClickListener {
    override fun onClick(view: View) {}
}

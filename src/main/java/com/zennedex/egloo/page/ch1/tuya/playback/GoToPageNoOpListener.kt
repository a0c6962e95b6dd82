/*
 * Shared dialog listener that ignores every click on any button.
 */
package com.zennedex.egloo.page.ch1.tuya.playback

import android.content.DialogInterface

internal object GoToPageNoOpListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {}
}

/*
 * Dialog button listener that runs the wrapped page action, whichever button was pressed.
 */
package com.zennedex.egloo.page.ch1.tuya.playback

import android.content.DialogInterface

internal class GoToPageDialogListener(
    private val goToPageAction: GoToPageAction
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        goToPageAction.performAction()
    }
}

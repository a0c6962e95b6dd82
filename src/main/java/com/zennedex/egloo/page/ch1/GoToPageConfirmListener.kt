package com.zennedex.egloo.page.ch1

import android.content.DialogInterface

/** Runs the go-to-page action when the dialog button is clicked. */
internal class GoToPageConfirmListener(
    private val goToPageAction: GoToPageAction
) : DialogInterface.OnClickListener {

    /**
     * Any button bound to this runs the action; which button is ignored.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        goToPageAction()
    }

}

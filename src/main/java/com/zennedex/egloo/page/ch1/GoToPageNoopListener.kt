package com.zennedex.egloo.page.ch1

import android.content.DialogInterface

/** No-op click listener for the go-to-page dialog. */
internal object GoToPageNoopListener : DialogInterface.OnClickListener {

    /**
     * Changes no state; the dialog's own click handling still applies.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // No-op
    }
}

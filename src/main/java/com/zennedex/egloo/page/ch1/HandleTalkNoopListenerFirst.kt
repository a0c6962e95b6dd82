package com.zennedex.egloo.page.ch1

import android.content.DialogInterface

/** No-op click listener for a dialog shown while handling the talk button. */
internal object HandleTalkNoopListenerFirst : DialogInterface.OnClickListener {

    /**
     * Changes no state; the dialog and the button index are ignored.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // No-op
    }

}

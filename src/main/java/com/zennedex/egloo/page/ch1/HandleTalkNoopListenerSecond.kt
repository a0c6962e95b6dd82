package com.zennedex.egloo.page.ch1

import android.content.DialogInterface

/** No-op click listener for another dialog shown while handling the talk button. */
internal object HandleTalkNoopListenerSecond : DialogInterface.OnClickListener {

    /**
     * Changes no state; the dialog and the button index are ignored.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // No-op
    }

}

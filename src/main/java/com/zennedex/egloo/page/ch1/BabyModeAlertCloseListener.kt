/*
 * Does nothing when clicked, so the alert simply closes on its own.
 */
package com.zennedex.egloo.page.ch1

import android.content.DialogInterface

internal object BabyModeAlertCloseListener: DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
    }
}

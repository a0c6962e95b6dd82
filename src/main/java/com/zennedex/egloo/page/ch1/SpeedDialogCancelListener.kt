/*
 * Cancel button handler that does nothing; the AlertDialog dismisses itself afterwards.
 */
package com.zennedex.egloo.page.ch1

import android.content.DialogInterface

internal object SpeedDialogCancelListener: DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
    }
}

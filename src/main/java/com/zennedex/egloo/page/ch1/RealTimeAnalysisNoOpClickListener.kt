/*
 * Ignores dialog clicks, leaving any response to the dialog's own behaviour.
 */
package com.zennedex.egloo.page.ch1

import android.content.DialogInterface

internal object RealTimeAnalysisNoOpClickListener: DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
    }
}

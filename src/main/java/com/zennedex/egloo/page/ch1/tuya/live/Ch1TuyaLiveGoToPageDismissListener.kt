/*
 * Dialog button handler that does nothing when it is clicked.
 */
package com.zennedex.egloo.page.ch1.tuya.live

import android.content.DialogInterface

class Ch1TuyaLiveGoToPageDismissListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        // do nothing
    }
}

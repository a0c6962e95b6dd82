/*
 * Runs the wrapped go-to-page action when any dialog button using this listener is clicked,
 * whichever button it is.
 */
package com.zennedex.egloo.page.ch1.tuya.live

import android.content.DialogInterface

class Ch1TuyaLiveGoToPageDialogClickListener(
    private val goToPageAction: Ch1TuyaLiveGoToPageAction
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        goToPageAction.perform()
    }
}

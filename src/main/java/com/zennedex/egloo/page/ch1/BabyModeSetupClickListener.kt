/*
 * Sends the alert's setup button to the setup action the switch listener holds, so both paths
 * share one set of checks.
 */
package com.zennedex.egloo.page.ch1

import android.content.DialogInterface

internal class BabyModeSetupClickListener(
    private val switchListener: BabyModeSwitchClickListener
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        switchListener.actionBtnSetup.runBabyModeAction()
    }
}

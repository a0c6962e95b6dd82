/*
 * Runs the shared baby mode setup checks when the setup button is clicked.
 */
package com.zennedex.egloo.page.ch1

import android.view.View

internal class BabyModeSetupButtonClickListener(private val actionBtnSetup: BabyModeSetupAction): View.OnClickListener {
    override fun onClick(v: View) {
        actionBtnSetup.runBabyModeAction()
    }
}

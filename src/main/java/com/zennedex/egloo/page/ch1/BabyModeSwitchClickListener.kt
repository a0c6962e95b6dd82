/*
 * Handles a tap on the baby mode switch. Without consent it shows the consent view, and without a
 * detection region it asks the user to set one. Otherwise it sends the switch's new state to the
 * presenter.
 */
package com.zennedex.egloo.page.ch1

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.zennedex.egloo.R
import com.zennedex.egloo.core.model.CommonResponse

internal class BabyModeSwitchClickListener(
    private val activity: Ch1Activity,
    private val baby: CommonResponse.Baby,
    val actionBtnSetup: BabyModeSetupAction
) : View.OnClickListener {
    override fun onClick(v: View) {
        when {
            activity.presenter.device.babyModeAgree.isEmpty() -> {
                activity.binding.babyModeSheet.contentAgree.visibility = View.VISIBLE
                activity.binding.babyModeSheet.content.visibility = View.GONE
                // The tap has already toggled the switch on, so it is set back to off because
                // nothing was enabled.
                activity.binding.babyModeSheet.swBabyActive.isChecked = false
            }
            baby.detectRegion == null -> {
                // Unchecked before the alert shows, so the switch never stays on while no region
                // exists.
                activity.binding.babyModeSheet.swBabyActive.isChecked = false
                AlertDialog.Builder(activity, R.style.AppTheme_Base_Dialog_Default)
                    .setCancelable(false)
                    .setMessage(R.string.ch1_baby_mode_sheet_alert_message_not_set_area)
                    .setPositiveButton(R.string.button_setup, BabyModeSetupClickListener(this))
                    .setNegativeButton(R.string.button_close, BabyModeAlertCloseListener)
                    .show()
            }
            else -> {
                // The switch has already toggled when its click arrives, so this is the new state.
                activity.presenter.babyMode(activity.binding.babyModeSheet.swBabyActive.isChecked)
            }
        }
    }
}

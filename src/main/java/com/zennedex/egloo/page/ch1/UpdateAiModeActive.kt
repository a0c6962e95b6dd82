/*
 * Both switch listeners share this logic. It turns the three detection switches into one active
 * flag, then applies that flag to the AI mode button layout, the ON/OFF label and the presenter's
 * face detection.
 */
package com.zennedex.egloo.page.ch1

import androidx.core.content.ContextCompat
import com.zennedex.egloo.R
import com.zennedex.egloo.page.ch1.view.FuncButton

/** Updates the AI mode button, the active label and face detection from the detection switches. */
internal class UpdateAiModeActive(private val activity: Ch1Activity) : () -> Unit {

    override fun invoke() {
        // AI mode is active if any one of the three switches is checked, and inactive only when
        // all three are off.
        val active = activity.binding.aiModeSheet.swDetectOpenEyes.isChecked
                || activity.binding.aiModeSheet.swDetectSmiling.isChecked
                || activity.binding.aiModeSheet.swShowStatusWindow.isChecked

        activity.updateButtonLayout(FuncButton.Type.AI_MODE, active)

        if (active) {
            activity.binding.aiModeSheet.tvActive.text = "ON"
            activity.binding.aiModeSheet.tvActive.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.flutter_primary
                )
            )
            // This is called on every invocation where the flag is true, not only when the flag
            // changes.
            activity.presenter.startDetectFace()
        } else {
            activity.binding.aiModeSheet.tvActive.text = "OFF"
            activity.binding.aiModeSheet.tvActive.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.gray
                )
            )
            // This is likewise called on every invocation where no switch is checked.
            activity.presenter.stopDetectFace()
        }
    }

}

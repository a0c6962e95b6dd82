package com.zennedex.egloo.page.ch1

import android.Manifest
import android.view.View

/** Stops the open-eyes snooze and, while smile detection is on, checks the storage permission. */
internal class AiModeDetectSmilingClickListener(
    internal val activity: Ch1Activity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The snooze stops on every click, whether the switch turned on or off.
        activity.presenter.stopSnoozeDetectOpenEyes()
        // The permission is checked only when the switch is now on.
        if (activity.binding.aiModeSheet.swDetectSmiling.isChecked) {
            activity.checkPermission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                SetDetectSmilingChecked(this)
            )
        }
    }

}

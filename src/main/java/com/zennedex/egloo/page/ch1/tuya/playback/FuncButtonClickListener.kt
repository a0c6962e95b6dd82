/*
 * Routes a function-button tap to the activity by button type. Sound toggles mute with the
 * button's active flag, and burn-in opens its sheet. Snapshot and recording run only when the
 * storage-write permission check reports that the permission was granted. Any other type throws
 * IllegalStateException.
 */
package com.zennedex.egloo.page.ch1.tuya.playback

import android.Manifest
import com.zennedex.egloo.page.ch1.view.FuncButton
import com.zennedex.egloo.page.ch1.view.FuncButtonAdapter

class FuncButtonClickListener(
    private val activity: Ch1TuyaPlaybackActivity
) : FuncButtonAdapter.FuncButtonAdapterListener {
    override fun onClick(buttonState: FuncButton.State) {
        when (buttonState.type) {
            FuncButton.Type.SOUND -> activity.presenter.mute(buttonState.active)
            FuncButton.Type.SNAPSHOT -> activity.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) { if (it) activity.presenter.snapshot() }
            FuncButton.Type.RECORDING -> activity.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) {
                // Sends the negated active flag, so an active button passes false and an inactive
                // one passes true.
                if (it) activity.presenter.recording(
                    !buttonState.active
                )
            }
            FuncButton.Type.BURN_IN -> activity.showBurnInSheet()
            else -> error("Invalid button type: ${buttonState.type}")
        }
    }

    override fun onRefresh() {}
}

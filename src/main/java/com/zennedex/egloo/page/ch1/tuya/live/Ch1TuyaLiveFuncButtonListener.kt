/*
 * Routes taps on the live-view function buttons to the activity or its presenter, chosen by button
 * type. Recording and snapshot first check storage permission, and talk first checks microphone
 * permission. Each of these runs only if the permission is granted.
 */
package com.zennedex.egloo.page.ch1.tuya.live

import android.Manifest
import com.zennedex.egloo.page.ch1.view.FuncButton
import com.zennedex.egloo.page.ch1.view.FuncButtonAdapter

class Ch1TuyaLiveFuncButtonListener(
    private val activity: Ch1TuyaLiveActivity
) : FuncButtonAdapter.FuncButtonAdapterListener {
    override fun onClick(buttonState: FuncButton.State) {
        // Any type not matched by a branch reaches error(), which throws IllegalStateException.
        when (buttonState.type) {
            FuncButton.Type.BURN_IN -> activity.showBurnInSheet()
            FuncButton.Type.PLAYBACK -> activity.presenter.goToPlayback()
            FuncButton.Type.PT -> activity.presenter.pt()
            // Toggle buttons pass the opposite of the current state, so an active button (true)
            // calls resolution(false).
            FuncButton.Type.RESOLUTION -> activity.presenter.resolution(!buttonState.active)
            // If the permission is denied, the callback makes no presenter call.
            FuncButton.Type.RECORDING -> activity.checkPermission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) { isGranted ->
                if (isGranted) activity.presenter.recording(!buttonState.active)
            }
            FuncButton.Type.SNAPSHOT -> activity.checkPermission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) { isGranted ->
                if (isGranted) activity.presenter.snapshot()
            }
            FuncButton.Type.TALK -> activity.checkPermission(
                Manifest.permission.RECORD_AUDIO
            ) { isGranted ->
                if (isGranted) activity.presenter.talk(!buttonState.active)
            }
            FuncButton.Type.SOUND -> activity.presenter.mute(buttonState.active)
            else -> error("Invalid button type: ${buttonState.type}")
        }
    }

    /**
     * Refresh requests are ignored by this listener.
     */
    override fun onRefresh() {
        // do nothing
    }
}

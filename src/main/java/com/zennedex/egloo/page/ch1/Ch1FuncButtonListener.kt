package com.zennedex.egloo.page.ch1

import android.Manifest
import android.view.View
import com.zennedex.egloo.page.ch1.view.FuncButton
import com.zennedex.egloo.page.ch1.view.FuncButtonAdapter

/**
 * The own camera viewer's function buttons: each reaches the presenter, its sheet or its page.
 * Toggles pass the inverse of active as the new state; SOUND passes active (on means unmuted).
 */
internal class Ch1FuncButtonListener(private val activity: Ch1Activity) : FuncButtonAdapter.FuncButtonAdapterListener {
    override fun onClick(buttonState: FuncButton.State) {
        val presenter = activity.presenter
        when (buttonState.type) {
            FuncButton.Type.SOUND -> presenter.mute(buttonState.active)
            FuncButton.Type.TALK -> activity.checkPermission(Manifest.permission.RECORD_AUDIO) { if (it) presenter.talk(!buttonState.active) }
            FuncButton.Type.SNAPSHOT -> activity.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) { if (it) presenter.saveSnapshot() }
            FuncButton.Type.RECORDING -> activity.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) {
                if (it) presenter.recording(!buttonState.active)
            }
            FuncButton.Type.SIREN -> presenter.siren(!buttonState.active)
            FuncButton.Type.DIRECT_MODE -> presenter.directMode(!buttonState.active)
            FuncButton.Type.EVENT_SETUP -> presenter.eventSetup()
            FuncButton.Type.BABY_MODE -> presenter.babyMode()
            FuncButton.Type.DOOR_LOCK -> presenter.doorLock()
            FuncButton.Type.AI_MODE -> activity.binding.aiModeSheet.root.visibility = View.VISIBLE
            FuncButton.Type.THERMO -> activity.binding.thermoSheet.root.visibility = View.VISIBLE
            FuncButton.Type.PT -> activity.binding.ptControlSheet.root.visibility = View.VISIBLE
            FuncButton.Type.BURN_IN -> activity.showBurnInSheet()
            FuncButton.Type.CLIP -> activity.goToPage(Ch1Activity.GoToPageType.CLIP)
            FuncButton.Type.EVENT_LIST -> activity.goToPage(Ch1Activity.GoToPageType.EVENT_LIST)
            // RESOLUTION and PLAYBACK are the Tuya viewer's; this layout never shows them.
            else -> error("Invalid button type: ${buttonState.type}")
        }
    }

    override fun onRefresh() {
        // do nothing
    }
}
